/*
 * Draws a tutorial overlay that highlights views with animated circular spots, one group of spots
 * per ViewPager page, plus a closing page. Callers call addSpots, optionally setOnDismissListener,
 * then show, which needs the pager adapter to have exactly one page per spot group. show plays an
 * intro where the spot shrinks from the view's height to the first spot's radius, then fades in
 * the pager and indicators and attaches a page listener. That listener either morphs a single spot
 * between pages or cross-fades several spots, and scrolling onto the last page hides the overlay
 * and calls the dismiss listener.
 */
package com.talrarix.myhome.ui.globals.showcase

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.talrarix.myhome.prod.R
import com.google.android.material.tabs.TabLayout

class ShowcaseViewPager(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * One entry per pager page, each a list of spots in window coordinates; addSpots fills it and
     * always ends it with the closing spot.
     */
    private val spotGroups = mutableListOf<List<SpotPoint>?>()
    private var dismissListener: (() -> Unit)? = null

    init {
        // Stays hidden until show makes it visible.
        visibility = View.INVISIBLE
        LayoutInflater.from(context)?.inflate(R.layout.layout_tutorial_pager, this)
    }

    /**
     * Animates the radius from the view's height down to the first spot's radius over 500 ms, e.g.
     * 1920 to 120, slowing near the end. It throws unless the first group exists and is non-empty,
     * so addSpots must run first.
     */
    private fun getFirstCoordinateAnimators(): ValueAnimator {
        val firstSpotPoints = spotGroups[0]!!
        val firstPoint = firstSpotPoints.first()
        val firstAnimator =
            ValueAnimator.ofFloat(height.toFloat(), firstPoint.radius).apply {
                duration = 500
                interpolator = DecelerateInterpolator()
            }

        with(firstAnimator) {
            addUpdateListener { animator ->
                findViewById<SpotView>(R.id.sv_spot)?.setSpotData(firstSpotPoints.map {
                    SpotPoint(
                        it.x, it.y, animator.animatedValue as Float
                    )
                }, animator.animatedFraction)
            }
        }
        return firstAnimator
    }


    class SpotPoint(val x: Float, val y: Float, radius: Float) {
        var radius: Float = radius
    }

    /**
     * Reads the platform's status bar height, or 0 when that resource is not found.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Replaces all previous groups. Each view needs to be laid out, since its size and window
     * location give the centre; y is moved up by the status bar height. The radius is the longer
     * side times the factor, defaulting to 0.6, so a 100×40 view gives 60. Width/2 uses integer
     * division, so a width of 101 adds 50. An empty list makes the closing-spot step throw,
     * because last() has nothing to return.
     */
    fun addSpots(list: List<Pair<View, Float?>>): ShowcaseViewPager {

        with(spotGroups) {
            this.clear()
            val statusBarHeight = getStatusBarHeight()
            addAll(list.map { (view, radiusFactor) ->
                val location = IntArray(2)
                view.getLocationInWindow(location)
                val x: Float = location[0].toFloat() + (view.width / 2)
                val y: Float = location[1].toFloat() - statusBarHeight + (view.height / 2)
                val radius: Float = maxOf(view.width, view.height) * (radiusFactor ?: 0.6f)

                listOf(SpotPoint(x, y, radius))
            })

            // Closing spot: centred on the last spot, as large as the whole view
            add(
                listOf(
                    SpotPoint(
                        spotGroups.last()!!.first().x, spotGroups.last()!!.first().y, height.toFloat()
                    )
                )
            )
        }
        return this
    }

    /**
     * Used when a page has several spots. While scrolling, the current page's spots shrink by (1 −
     * offset) and the next page's grow by offset, and both sets are drawn together. At offset
     * 0.25, current radii are ×0.75 and next radii ×0.25. On the second-to-last page the current
     * spots keep full size while the closing spot grows and the indicators fade out.
     */
    class SpotFadeListener(
        private val pointList: List<List<SpotPoint>?>,
        private val dismissListener: (() -> Unit)?,
        private val showcase: ShowcaseViewPager
    ) : ViewPager.OnPageChangeListener {

        private val tabLayoutIndicators = showcase.findViewById<TabLayout>(R.id.tl_indicators)
        private val spotView = showcase.findViewById<SpotView>(R.id.sv_spot)

        override fun onPageScrollStateChanged(state: Int) {
            // Do nothing
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {

            val inverseOffset = 1.0f - positionOffset
            if (position == pointList.size - 1) {
                showcase.visibility = View.GONE
                dismissListener?.invoke()
            }
            if (position == pointList.size - 2) {
                tabLayoutIndicators.alpha = 1.0f - positionOffset
            }

            // A null group is drawn as no spots.
            val currentPositions = pointList[position] ?: mutableListOf<SpotPoint>()
            val nextPositions =
                if (position == pointList.size - 1) listOf<SpotPoint>() else pointList[position + 1]

            spotView?.setSpotData(currentPositions.map {
                SpotPoint(it.x, it.y, it.radius * if (position != pointList.size - 2) inverseOffset else 1.0f)
            } + (nextPositions?.map { SpotPoint(it.x, it.y, it.radius * positionOffset) }
                ?: mutableListOf<SpotPoint>()), null)

        }

        /**
         * The closing page has no tab, because show adds one tab fewer than the page count.
         */
        override fun onPageSelected(position: Int) {
            if (position != pointList.size - 1) {
                tabLayoutIndicators.getTabAt(position)?.select()
            }
        }
    }

    /**
     * Used when every page has at most one spot: the first spot of the current page moves linearly
     * toward the next page's spot. At offset 0.5, x goes from 100 toward 300 and reads 200, and
     * the radius moves the same way. On the second-to-last page, 1 − offset is passed as the
     * second argument of setSpotData.
     */
    class SpotMorphListener(
        private val pointList: List<List<SpotPoint>?>,
        private val dismissListener: (() -> Unit)?,
        private val showcase: ShowcaseViewPager
    ) : ViewPager.OnPageChangeListener {

        private val tabLayoutIndicators = showcase.findViewById<TabLayout>(R.id.tl_indicators)
        private val spotView = showcase.findViewById<SpotView>(R.id.sv_spot)

        override fun onPageScrollStateChanged(state: Int) {
            // Do nothing
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            if (position == pointList.size - 1) {
                showcase.visibility = View.GONE
                dismissListener?.invoke()
            }
            if (position == pointList.size - 2) {
                tabLayoutIndicators.alpha = 1.0f - positionOffset
            }

            val currentPoint = pointList[position]?.firstOrNull()
            val nextPoint =
                pointList[if (pointList.size == position + 1) position else position + 1]?.firstOrNull()

            if (currentPoint != null && nextPoint != null) {
                spotView?.setSpotData(listOf(
                    SpotPoint(
                        x = currentPoint.x + ((nextPoint.x - currentPoint.x) * positionOffset),
                        y = currentPoint.y + ((nextPoint.y - currentPoint.y) * positionOffset),
                        radius = currentPoint.radius + ((nextPoint.radius - currentPoint.radius) * positionOffset)
                    )
                ), if (position == pointList.size - 2) 1.0f - positionOffset else
                    null)
            }
        }

        override fun onPageSelected(position: Int) {
            if (position == (pointList.size - 1)) {
                return
            }
            tabLayoutIndicators.getTabAt(position)?.select()
        }
    }

    /**
     * Throws ViewPagerMismatchException when the counts differ: 3 highlighted views give 4 groups,
     * so the adapter needs 4 pages. The pager, tabs and spot start fully transparent. The spot
     * becomes opaque when the intro starts, while the pager and tabs fade in over 500 ms when it
     * ends. The page listener is attached only then, so page changes during the intro do not move
     * the spots.
     */
    fun show() {
        val spotViewSize = spotGroups.size

        if (spotViewSize != findViewById<ViewPager>(R.id.vp_pager)?.adapter?.count) {
            throw ViewPagerMismatchException(
                "Expected same size for Viewpager Adapter Views (got ${
                    findViewById<ViewPager>(
                        R.id.vp_pager
                    )?.adapter?.count
                }) and Spot Views (got ${spotGroups.size})  "
            )
        }
        findViewById<TabLayout>(R.id.tl_indicators).apply {
            this.removeAllTabs()
            this@ShowcaseViewPager.findViewById<ViewPager>(R.id.vp_pager)?.let {
                repeat(
                    it.adapter?.count?.minus(1)
                        ?: 0
                ) { this.addTab(this.newTab()) }
            }
        }

        findViewById<ViewPager>(R.id.vp_pager).apply {
            alpha = 0.0f
        }

        findViewById<TabLayout>(R.id.tl_indicators).apply {
            alpha = 0.0f
        }

        findViewById<SpotView>(R.id.sv_spot).apply {
            alpha = 0.0f
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(getFirstCoordinateAnimators())

        // Fade between spots when a page shows several of them, otherwise morph a single spot
        val listener = if (spotGroups.any { (it?.size ?: 0) > 1 }) {
            SpotFadeListener(
                spotGroups, dismissListener, this
            )
        } else {
            SpotMorphListener(
                spotGroups, dismissListener, this
            )
        }

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                // DoNothing.
            }

            override fun onAnimationEnd(animation: Animator?) {
                findViewById<ViewPager>(R.id.vp_pager).animate().setDuration(500).alpha(1.0f).start()
                findViewById<TabLayout>(R.id.tl_indicators).animate().setDuration(500).alpha(1.0f).start()

                findViewById<ViewPager>(R.id.vp_pager)?.addOnPageChangeListener(listener)
            }

            override fun onAnimationCancel(animation: Animator?) {
                // DoNothing
            }

            override fun onAnimationStart(animation: Animator?) {
                findViewById<SpotView>(R.id.sv_spot).apply {
                    alpha = 1.0f
                }
            }
        })
        animatorSet.start()
        visibility = VISIBLE

        // Tapping anywhere on the overlay smoothly advances one page and does nothing on the last
        // page. Reaching the last page by scrolling is what triggers dismissal in the page
        // listener.
        findViewById<ConstraintLayout>(R.id.cl_showcase)?.setOnClickListener {
            with(findViewById<ViewPager>(R.id.vp_pager)) {
                if (this.currentItem < (adapter?.count ?: 0) - 1) this.setCurrentItem(
                    this.currentItem + 1,
                    true
                )

            }
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * Thrown only by show when the pager page count and the spot group count disagree.
     */
    inner class ViewPagerMismatchException(message: String) : Exception(message)


}
