package alert

/** The app's alert dialog builder (MaterialAlertDialogBuilder). */
typealias AlertBuilder = u2.b_2
