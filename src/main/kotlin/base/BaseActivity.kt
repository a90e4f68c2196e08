package base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.lanviren.taxi.newdriver.R
import events.UiComponent
import events.UiEvent

/**
 * The screens' base: lazy presenters and views, the layout's toolbar, and the UI events that
 * reach the components registered through activityutil.ActivityHelper.register.
 */
open class BaseActivity : AppCompatActivity() {
    internal val components = mutableListOf<UiComponent>()

    /** The presenter that [creator] makes for this activity, made once, on first use. */
    fun <P> presenter(creator: (BaseActivity) -> P): Lazy<P> = lazy { creator(this) }

    /** The value of [block] (a view of the layout), looked up once, on first use. */
    fun <T> found(block: () -> T): Lazy<T> = lazy(block)

    fun toolbarHelper(): Toolbar = findViewById(R.id.toolbar)

    /** Hands [event] to each registered component. */
    fun dispatchUiEvent(event: UiEvent) = components.forEach { it.onUiEvent(event) }
}
