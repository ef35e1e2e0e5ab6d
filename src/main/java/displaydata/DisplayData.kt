package displaydata

/** What a display style draws (ForgotPasswordComposables kind 2 hands it to the style's content); no member is read. */
class DisplayData
