package ru.evtatia.sdk.auth.auxToken

// The first commit's shrunk names of the aux-token states and actions, as app/flow3/ActionReducer.kt kind 1 names
// them (R8 named them in the order of their own names, which each class's toString keeps).
internal typealias p_2 = AuxAuthorizationState
internal typealias l_2 = AuxAuthorizationInfoState
internal typealias m_2 = AuxAuthorizationErrorState
internal typealias n_2 = AuxAuthorizationLoadingState
internal typealias o = LoadingAuxAuthorizationInfo
internal typealias h_2 = AuxTokenAction
internal typealias b_2 = IssueFailedAction
internal typealias c_2 = IssuedAction
internal typealias d_2 = IssueAuxTokenAction
internal typealias e_2 = LoadAuxAuthorizationInfoAction
internal typealias f_2 = LoadInfoFailedAction
internal typealias g_2 = LoadInfoSuccessAction
