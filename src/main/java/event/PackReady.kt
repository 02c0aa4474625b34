/*
 * Aliases four app.event types under pack-ready and save-result names.
 */
package event

typealias PackReady = app.event.AddPack
typealias PackNotReady = app.event.AddFailed
typealias SaveSucceeded = app.event.AddError
typealias SaveFailed = app.event.NotAvailable
