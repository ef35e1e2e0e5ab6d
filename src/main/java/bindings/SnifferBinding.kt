// Written like the class the Android view-binding generator makes from
// res/layout/fragment_sniffer.xml; SnifferDetailFragment.createBinding looks the views up itself.
package bindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.cyleno.vaglauncher.ui.sniffer.ByteChartView

class SnifferBinding(
    private val rootView: ConstraintLayout,
    @JvmField val back: ImageView,
    @JvmField val byteChart: ByteChartView,
    @JvmField val detailByteRow0: LinearLayout,
    @JvmField val detailByteRow1: LinearLayout,
    @JvmField val detailByteRow2: LinearLayout,
    @JvmField val detailByteRow3: LinearLayout,
    @JvmField val detailByteRow4: LinearLayout,
    @JvmField val detailByteRow5: LinearLayout,
    @JvmField val detailByteRow6: LinearLayout,
    @JvmField val detailByteRow7: LinearLayout,
    @JvmField val detailPanel: LinearLayout,
    @JvmField val tvDetailBin0: TextView,
    @JvmField val tvDetailBin1: TextView,
    @JvmField val tvDetailBin2: TextView,
    @JvmField val tvDetailBin3: TextView,
    @JvmField val tvDetailBin4: TextView,
    @JvmField val tvDetailBin5: TextView,
    @JvmField val tvDetailBin6: TextView,
    @JvmField val tvDetailBin7: TextView,
    @JvmField val tvDetailByte0: TextView,
    @JvmField val tvDetailByte1: TextView,
    @JvmField val tvDetailByte2: TextView,
    @JvmField val tvDetailByte3: TextView,
    @JvmField val tvDetailByte4: TextView,
    @JvmField val tvDetailByte5: TextView,
    @JvmField val tvDetailByte6: TextView,
    @JvmField val tvDetailByte7: TextView,
    @JvmField val tvDetailDec0: TextView,
    @JvmField val tvDetailDec1: TextView,
    @JvmField val tvDetailDec2: TextView,
    @JvmField val tvDetailDec3: TextView,
    @JvmField val tvDetailDec4: TextView,
    @JvmField val tvDetailDec5: TextView,
    @JvmField val tvDetailDec6: TextView,
    @JvmField val tvDetailDec7: TextView,
    @JvmField val tvDetailId: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
