package app.ui.gallery

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Stateless, so one shared instance serves every mediator; tabs only mark position.
 */
object TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    // Tabs need no title or icon.
  }
}
