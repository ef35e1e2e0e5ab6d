package ru.evtatia.sdk.auth.api.account.passwordChange.method

// Gaps, declared in no file of the first commit: the request types of ApiBridge's password-change
// members (ApiBridge.kt, confirmEmailForPasswordChange, confirmPhoneForPasswordChange,
// enterPasswordForPasswordChange, setNewPassword). No file reads or builds a field of them.

class PasswordChangeConfirmEmailRequest

class PasswordChangeConfirmPhoneRequest

class PasswordChangeEnterPasswordRequest

class PasswordChangeSetPasswordRequest
