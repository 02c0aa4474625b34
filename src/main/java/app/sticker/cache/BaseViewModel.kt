/*
 * Two names for one type; HomePageFragment returns its view model under the BaseViewModel name.
 */
package app.sticker.cache

typealias BaseViewModel = app.sticker.PackListViewModel
typealias PackViewModel = app.sticker.PackListViewModel
