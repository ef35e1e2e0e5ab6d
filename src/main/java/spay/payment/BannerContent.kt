package spay.payment

/**
 * The banner's host and target, as bannerLoadCoroutine names them (BannerLoadCoroutine.kt:7). Declared in no
 * first-commit file and used only as types (the function hands both to app.theme.Producer, :9), so they are
 * written as member-less interfaces.
 */
interface ContentHost

interface ContentTarget
