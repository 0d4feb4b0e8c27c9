/*
 * Implements a zero-argument function whose invoke runs one of many unrelated bodies, chosen by
 * classId, against the owner object given at construction. Each body casts owner to the type it
 * expects, so pairing a classId with an owner of another type throws ClassCastException. Most
 * bodies build and return a value, such as a statement, layout helper, input connection, open
 * helper or state holder, which suits use as a lazy initializer; a few perform an action and
 * return Unit. Any classId not matched by an explicit branch falls through to the last branch.
 */
package androidx.room

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.android.LayoutHelper
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.selection.WordBoundary
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.window.PopupLayout
import androidx.datastore.core.AtomicInt
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.recyclerview.widget.`GapWorker$1`
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper
import androidx.work.impl.constraints.ConstraintsState
import coil.ImageLoaders
import coil.util.ImmutableHardwareBitmapService
import com.valvanix.hubs.AuthActivity
import com.valvanix.hubs.api.article.Article
import com.valvanix.hubs.api.history.HistoryEntityListModel
import com.valvanix.hubs.api.hub.Hub
import com.valvanix.hubs.api.user.User
import com.valvanix.hubs.ui.screens.company.CompanyBlogArticlesFilter
import com.valvanix.hubs.ui.screens.user.UserArticlesFilter
import com.valvanix.hubs.ui.screens.user.UserScreenViewModel
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.`DrawablePainter$callback$2$1`
import com.google.firebase.sessions.settings.SettingsCache
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.getOrCreateModule
import kotlinx.coroutines.flow.Flow

// classId selects which of the merged function bodies runs on owner
class `SharedSQLiteStatement$stmt$2`(
    val classId: Int,
    val owner: Any
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (classId) {
        // Backs the lazy stmtDelegate of SharedSQLiteStatement, so the shared statement is
        // compiled only on its first access.
        0 -> {
            val owner = owner as SharedSQLiteStatement
            owner.createNewStatement()
        }

        1 -> {
            val owner = owner as AndroidParagraph
            val locale =
                owner.paragraphIntrinsics.textPaint.getTextLocale()
            // Word boundaries use the paint's text locale together with the text of the
            // paragraph's current layout.
            val wordBoundary = WordBoundary(locale, owner.layout.text)
            wordBoundary
        }

        2 -> {
            val owner = owner as TextLayout
            val layout = LayoutHelper(owner.layout)
            layout
        }

        3 -> {
            val owner = owner as InputMethodManagerImpl
            // The service is looked up through the context of the owner's view.
            owner.view.getContext().getSystemService("input_method") as InputMethodManager
        }

        4 -> {
            val owner = owner as TextInputServiceAndroid
            BaseInputConnection(owner.view, false)
        }

        5 -> {
            val owner = owner as ShaderBrushSpan
            // A shader exists only for a specified, non-empty size: a width of 0 with a height of
            // 10 makes isEmpty true and yields null, as Size.Unspecified does.
            if (owner.size != Size.Unspecified) {
                if (!owner.size.isEmpty()) {
                    val shader = owner.shaderBrush.createShader(owner.size)
                    shader
                } else {
                    null
                }
            } else {
                null
            }
        }

        6 -> {
            val owner = owner as PopupLayout
            // Returns a Boolean that is true only once both the parent coordinates and the content
            // size are present.
            owner.parentLayoutCoordinates != null && owner.popupContentSize != null
        }

        7 -> {
            val owner = owner as ViewModelStoreOwner
            ImageLoaders.getSavedStateHandlesVM(owner)
        }

        8 -> {
            val owner = owner as NavController
            NavInflater(owner.context, owner._navigatorProvider)
        }

        9 -> {
            val owner = owner as FrameworkSQLiteOpenHelper
            val name = owner.name
            // A null name, or the no-backup flag turned off, passes the name through unchanged;
            // otherwise the file is placed under noBackupFilesDir, so a name of notes becomes the
            // absolute path of noBackupFilesDir/notes.
            val openHelper =
                if ((name == null) || !owner.useNoBackupDirectory) {
                    OpenHelper(
                        owner.context, name, AtomicInt(28, null), owner.callback,
                        owner.allowDataLossOnRecovery
                    )
                } else {
                    val noBackupFile = File(owner.context.noBackupFilesDir, name!!)
                    OpenHelper(
                        owner.context, noBackupFile.absolutePath, AtomicInt(28, null),
                        owner.callback, owner.allowDataLossOnRecovery
                    )
                }
            // Write-ahead logging is set on whichever helper was built, copying the owner's flag.
            openHelper.setWriteAheadLoggingEnabled(owner.writeAheadLoggingEnabled)
            openHelper
        }

        10 -> {
            val owner = owner as Array<Flow<*>>
            // Only allocates: one null slot per flow, so three flows give an array of three nulls.
            val array = arrayOfNulls<ConstraintsState>(owner.size)
            array
        }

        11 -> {
            val owner = owner as AuthActivity
            val data = Intent()
            val cookieManager = CookieManager.getInstance()
            data.putExtra(
                "cookies",
                cookieManager.getCookie("https://habr.com")
            )
            // Hands the cookies back under the cookies extra with RESULT_OK, then finishes; the
            // extra holds null when no cookie is stored.
            owner.setResult(Activity.RESULT_OK, data)
            owner.finish()
        }

        12 -> {
            val owner = owner as ManagedActivityResultLauncher<*, *>
            // Launches with no input argument and returns Unit, since this branch runs for its
            // effect.
            owner.launcher.launch()
            Unit
        }

        13 -> {
            val owner = owner as Article.Poll
            // The first variant after sorting supplies the id; an empty variant list makes first
            // throw NoSuchElementException.
            val id = owner.variants.sortedWith(`GapWorker$1`(5)).first()
                .id
            id
        }

        14 -> {
            val owner = owner as CompanyBlogArticlesFilter
            // This and the similar branches copy the owner's current flag into a new observable
            // state; later writes to the owner's field do not update it.
            val showNew = mutableStateOf(owner.showNew)
            showNew
        }

        15 -> {
            val owner = owner as ImmutableHardwareBitmapService
            val allowHardware = mutableStateOf(owner.allowHardware)
            allowHardware
        }

        16 -> {
            val owner = owner as HistoryEntityListModel
            owner.loadNextPage()
            Unit
        }

        17 -> {
            val owner = owner as Hub.RelatedData
            val isSubscribed = mutableStateOf(owner.isSubscribed)
            isSubscribed
        }

        18 -> {
            val owner = owner as UserArticlesFilter
            val showNews = mutableStateOf(owner.showNews)
            showNews
        }

        19 -> {
            val owner = owner as User
            val isInBlockList = mutableStateOf(owner.isInBlockList)
            isInBlockList
        }

        20 -> {
            val owner = owner as ImmutableHardwareBitmapService
            val allowHardware = mutableStateOf(owner.allowHardware)
            allowHardware
        }

        21 -> {
            val owner = owner as UserScreenViewModel
            owner.loadSubscribedHubs()
            Unit
        }

        22 -> {
            val owner = owner as Ref.ObjectRef<*>
            // Counts the entries of the map held by the reference at the moment invoke runs, so
            // repeated calls can see different sizes.
            val size = (owner.element as Map<*, *>).size
            size
        }

        23 -> {
            val owner = owner as DrawablePainter
            `DrawablePainter$callback$2$1`(0, owner)
        }

        24 -> {
            val owner = owner as DataStore<Preferences>
            SettingsCache(owner)
        }

        // A fresh iterator is returned on every call, starting from the first element.
        25 -> {
            val owner = owner as Array<*>
            owner.iterator()
        }

        26 -> {
            val owner = owner as Iterable<*>
            owner.iterator()
        }

        27 -> {
            val owner = owner as KDeclarationContainerImpl
            owner.jClass.getOrCreateModule()
        }

        28 -> {
            val owner = owner as KMutableProperty0Impl<*>
            // Each call returns a new setter for the property rather than a cached one.
            KMutableProperty0Impl.Setter(owner)
        }

        else -> {
            // Reached for classId 29 and for every other value not matched above, including
            // negatives.
            val owner = owner as KMutableProperty1Impl<*, *>
            KMutableProperty1Impl.Setter(owner)
        }
    }
}
