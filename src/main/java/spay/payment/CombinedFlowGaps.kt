package spay.payment

// The bank-pay SDK's types that app/flow5/CombinedFlow.java casts its bound values to and hands to its
// DispatchStep (:62-64, :74-76). Declared in no first-commit file; no file reads a member of them.

interface PhaseMonitor

interface PhaseEvent

interface MonitoringState

interface ReadinessEvaluator

interface GrantStatus
