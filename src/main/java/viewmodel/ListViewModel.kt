package viewmodel

typealias ListViewModel = app.sticker.PackListViewModel
