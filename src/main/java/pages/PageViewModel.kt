/*
 * Names app.sticker.PackListViewModel PageViewModel here; both names mean one type.
 */
package pages

typealias PageViewModel = app.sticker.PackListViewModel
