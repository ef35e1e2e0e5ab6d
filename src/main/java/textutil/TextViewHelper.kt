package textutil

import android.widget.TextView

/** Helper over one text view (app/classfile/ServiceAdapter.kt:108). */
class TextViewHelper(val view: TextView)
