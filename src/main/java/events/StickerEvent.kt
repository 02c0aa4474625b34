/*
 * Aliases a progress state and two add-pack events under sticker-event names.
 */
package events

typealias StickerEvent = app.state.Progress
typealias PackUpdate = app.event.AddPack
typealias PackUpdateError = app.event.AddFailed
