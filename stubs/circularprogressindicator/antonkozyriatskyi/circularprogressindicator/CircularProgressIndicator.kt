// Stand-in for antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator (circular
// progress view, not served by any registry): CommonSelectionBinding only finds it and no member
// of it is called, so it is a plain View under the library's name.
package antonkozyriatskyi.circularprogressindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
