package app.styleable

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selridex.ComposeComponentsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The Compose gallery, started by an explicit intent as `am start -n` starts it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeGalleryTest {

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: ViewRootForTest) = nodes(root.semanticsOwner.rootSemanticsNode)
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(root: ViewRootForTest, label: String) {
        nodes(root.semanticsOwner.rootSemanticsNode).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Compose hands state changes to the recomposer through its global snapshot observer,
        // which an earlier test class in the same sandbox may have bound to a finished looper.
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    @Test
    fun galleryShowsTheComponentsAndAnswersInput() {
        val activity = Robolectric.buildActivity(ComposeComponentsActivity::class.java).setup().get()
        val root = composeRoot(activity.window.decorView)!!
        assertEquals(listOf("Standard", "Standard Premium", "First Class", "Travelling in", "Standard",
            "Notifications", "Off", "Opened 0 times"), texts(root))

        click(root, "Opened 0 times")
        // The action text (the class travelled in) moves to the next class.
        click(root, "Standard")
        assertEquals(listOf("Standard", "Standard Premium", "First Class", "Travelling in", "Standard Premium",
            "Notifications", "Off", "Opened 1 times"), texts(root))
    }
}
