package ru.evtatia.sdk.auth.qrAuth.info

// The first commit's shrunk names of the QR sign-in info step's states and actions, as app/flow3/ActionReducer.kt
// kind 4 (:981-1083) names them (R8 named them in the order of their own names: AcceptRequest's toString keeps
// "Accept"). d_2, e_2 and f_2, declared in no file, are gaps: the accept's success (it shows the success
// screen, :1003), the back (handled in every state, :989) and the decline of the shown request (:1037).
internal typealias t_2 = FlowSink
internal typealias p_2 = Content
internal typealias q_2 = ErrorAccept
internal typealias r_2 = ErrorInfo
internal typealias s_2 = LoadingInfo
internal typealias k_2 = CloseWindowContinuation
internal typealias a_2 = AcceptRequest
internal typealias b_2 = AcceptError
internal typealias c_2 = AcceptFailure
internal typealias g_2 = LoadInfo
internal typealias h_2 = LoadInfoError
internal typealias i = LoadInfoFailure
internal typealias j_2 = LoadInfoSuccess

internal data object d_2 : CloseWindowContinuation()

internal data object e_2 : CloseWindowContinuation()

internal data object f_2 : CloseWindowContinuation()
