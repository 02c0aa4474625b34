/*
 * Names app.controller.ActivityDataController RateDialog here; both names mean one type.
 */
package rating

typealias RateDialog = app.controller.ActivityDataController
