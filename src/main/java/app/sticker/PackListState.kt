/*
 * These are aliases only, so an instance check against either name matches the same type.
 */
package app.sticker

typealias PackListState = app.event.PackEvent
typealias PackProgress = app.state.Progress
typealias PackLoaded = app.state.OpenPack
