// Stand-in for the progress indicator of the loading-button library (not served): the animated values
// of the arc a CircularProgressButton turns while loading, and the view that draws it.
package indicator.core

import android.view.View

class Indicator(val view: View) {
    var value = 0f
    var currentValue = 0f
    var needsRedraw = false
}
