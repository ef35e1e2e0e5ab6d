package app.events

/** The screen asks again whether the box link is open to this user (CheckEvverioJob). */
data object OnCheckAccess : Action
