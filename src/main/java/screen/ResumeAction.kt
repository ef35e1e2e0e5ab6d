package screen

/** Sent to a screen model's actions when its host resumes (app/classfile/ServiceAdapter.kt:273). */
class ResumeAction private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ResumeAction()
    }
}
