/*
 * Gives app.state.Progress a second name in this package; both names denote one type.
 */
package state

typealias LoadingState = app.state.Progress
