package handlers

/** app.handler.ActionHandler as the SMS-code step's commands name it (phone/confirm/impl). */
typealias ActionHandler = app.handler.ActionHandler
