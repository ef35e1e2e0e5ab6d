package androidx.appcompat.widget

/**
 * R8's merged class androidx.appcompat.widget.l_2 (constructed as l_2(owner, kind) by the left-out
 * app/events/LifecycleBinder.java:26 and app/database2/SupportUtils.kt:1015), declared in no file. Only
 * the type is used by a built file: ru.fp.sdk.corext.ApiBridge's kind-1 constructor takes one and keeps
 * it (second); no member is called, so none is written.
 */
class l_2
