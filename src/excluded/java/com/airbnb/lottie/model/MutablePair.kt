/*
 * Bundles many unrelated roles into one object: an integer classId, fixed by the chosen
 * constructor, decides what the two untyped slots first and second hold and which branch equals,
 * hashCode, toString and get take. Every other method casts first and second to the types one
 * particular constructor stored, so each method expects an instance built for its role; for
 * example writeUntil needs the extension-iterator constructor, the view-holder methods need
 * classId 6, and the erasure methods need the RawProjectionComputer constructor. Some roles keep
 * cursor or cache state in these slots between calls, such as the current extension entry, a
 * lazily created recreation helper or a memoized upper-bound function. The companion adds an
 * enum-to-text mapping and a recursive layout-tree walk that dispatches global-position callbacks.
 */
package com.airbnb.lottie.model

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.widget.EditText

import androidx.appcompat.app.`AppCompatActivity$1`
import androidx.collection.ArrayMap
import androidx.collection.ArraySetKt
import androidx.collection.LongSparseArray
import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.SimpleArrayMap
import androidx.compose.material.FabPlacement
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.HitTestResultKt
import androidx.compose.ui.node.LayoutNode
import androidx.constraintlayout.core.PriorityGoalRow
import androidx.constraintlayout.core.SolverVariable
import androidx.core.math.MathUtils
import androidx.core.os.BundleKt
import androidx.core.util.Pair
import androidx.datastore.core.SimpleActor
import androidx.emoji2.viewsintegration.EmojiEditableFactory
import androidx.emoji2.viewsintegration.EmojiTextWatcher
import androidx.lifecycle.LegacySavedStateHandleController.OnRecreation
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.ViewInfoStore.InfoRecord
import androidx.room.EntityUpsertAdapter
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import androidx.savedstate.internal.SavedStateRegistryImpl
import androidx.work.impl.utils.`IdGenerator$$ExternalSyntheticLambda1`

import coil.network.HttpException

import com.caverock.androidsvg.SVG.PathDefinition
import com.valvanix.hubs.api.history.HistoryActionType
import com.valvanix.hubs.api.history.HistoryDao_Impl
import com.valvanix.hubs.api.history.HistoryDatabase_Impl
import com.google.android.datatransport.runtime.backends.CreationContextFactory
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.gms.cloudmessaging.zzt
import com.google.android.gms.common.api.Status
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzhh
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzju
import com.google.android.gms.measurement.internal.zzlj
import com.google.android.gms.measurement.internal.zzoh
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.zza
import com.google.android.gms.tasks.zzw
import com.google.android.material.snackbar.SnackbarManager
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.crashlytics.internal.settings.SettingsRequest
import com.google.firebase.sessions.SessionGenerator
import com.google.firebase.sessions.TimeProviderImpl
import com.google.firebase.sessions.UuidGeneratorImpl
import com.google.firebase.sessions.dagger.internal.Provider

import java.io.File
import java.io.FileWriter
import java.util.Collections
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

import kotlin.ResultKt
import kotlin.SynchronizedLazyImpl
import kotlin.collections.builders.SetBuilder
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawProjectionComputer
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.FieldSet
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtensionDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.`TypeParameterUpperBoundEraser$$Lambda$0`
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionBase
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType

import kotlinx.coroutines.channels.`ProduceKt$awaitClose$4$1`

import okhttp3.ConnectionPool

import okio.Options

import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as a Factory through get() and as a SuccessContinuation through then(); which body runs
 * depends on classId or on the slot contents, not on which interface the caller used.
 */
class MutablePair : Factory<Any?>, SuccessContinuation<Any?, Void?>,
    com.google.firebase.sessions.dagger.internal.Factory<Any?> {

    /**
     * Set once by each constructor and never changed; the overridden equals, hashCode, toString
     * and get switch on it, so it must match the role the slots were filled for.
     */
    @JvmField
    val classId: Int

    /**
     * Role-dependent slot: for example a SavedStateRegistryImpl (classId 7), the extension
     * iterator (classId 15), the lazy error type (classId 16) or the view-holder record map
     * (classId 6).
     */
    @JvmField
    var first: Any? = null

    /**
     * Role-dependent companion slot; in several roles it is rewritten after construction, for
     * example the current extension entry advanced by writeUntil or the helper created by
     * runOnNextRecreation.
     */
    @JvmField
    var second: Any? = null

    constructor(classId: Int, first: Any?, second: Any?) {
        this.classId = classId
        this.first = first
        this.second = second
    }

    /**
     * Only the id is stored; both slots stay null, so any method that casts a slot to a non-null
     * type fails on such an instance.
     */
    constructor(first: Int, block: Boolean) {
        this.classId = first
    }

    /**
     * The argument order is swapped when stored: the zzoh value goes to first and the zzlj service
     * to second, which is the layout onFailure and persistUriSources read back; a null job is
     * rejected before being stored.
     */
    constructor(job: zzlj, arg: zzoh) {
        this.classId = 10
        first = arg
        Objects.requireNonNull(job)
        second = job
    }

    constructor(computer: RawProjectionComputer) {
        this.classId = 16
        // The storage manager is created per instance, so memoized erasure results are cached only
        // for this object's lifetime.
        val storageManager = LockBasedStorageManager("Type parameter upper bound erasure results")
        // The lazy slot is read only later by getDefaultType, so passing this before second is
        // assigned does not expose an unset field during construction.
        first = ResultKt.lazy(`TypeParameterUpperBoundEraser$$Lambda$0`(0, this))
        // The memoized function in second is what getErasedUpperBound invokes; equal keys reuse
        // the stored result instead of computing again.
        second = storageManager.createMemoizedFunction(`ProduceKt$awaitClose$4$1`(27, this))
    }

    /**
     * Only first is set; second stays null until runOnNextRecreation creates and stores its helper
     * on first use.
     */
    constructor(defaultValue: SavedStateRegistryImpl) {
        classId = 7
        first = defaultValue
    }

    constructor(s1: HistoryDatabase_Impl) {
        classId = 1
        first = s1
        val s = 0
        // Both the insertion adapter and the zza value are built with this object, and the
        // combined adapter is kept in second.
        second = EntityUpsertAdapter(s, HistoryDao_Impl.InsertionAdapter(s, this), zza(2, this))
    }

    constructor(row: PriorityGoalRow) {
        classId = 4
        second = row
    }

    /**
     * Stored with the controller in second and the workers in first, which is the layout then()
     * casts back.
     */
    constructor(controller: SettingsController, workers: CrashlyticsWorkers) {
        classId = 12
        second = controller
        first = workers
    }

    constructor(editText: EditText) {
        classId = 5
        first = editText
        // The watcher is both kept in second and attached to the field, so text changes reach it
        // immediately.
        val watcher = EmojiTextWatcher(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation: the unlocked test skips the lock once the shared factory
        // exists, and the second test under the lock stops two threads from both creating one.
        if (EmojiEditableFactory.sInstance == null) {
            synchronized(EmojiEditableFactory.INSTANCE_LOCK) {
                if (EmojiEditableFactory.sInstance == null) {
                    val emojiFactory = EmojiEditableFactory()
                    try {
                        // The class is looked up without initialising it; if it cannot be found
                        // the error is swallowed and sWatcherClass keeps its previous value, but
                        // the factory is still published.
                        EmojiEditableFactory.sWatcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiEditableFactory::class.java.getClassLoader()
                        )
                    } catch (ignored: Throwable) {
                    }
                    // Assigned only after the reflective lookup has finished, so other threads
                    // never see a factory whose watcher class is still being resolved.
                    EmojiEditableFactory.sInstance = emojiFactory
                }
            }
        }
        // Runs on every construction, also when the factory already existed, so each EditText gets
        // the shared factory.
        editText.setEditableFactory(EmojiEditableFactory.sInstance)
    }

    constructor(messageLite: ExtendableMessage<*, *>) {
        classId = 15

        val `fun`: FieldSet<ExtensionDescriptor> = messageLite.extensions
        // The iterator is kept in first and the first entry is read ahead into second; writeUntil
        // depends on second always holding the next unwritten entry, or null once all are written.
        val iter = (`fun`.fields.entries as ArrayMap.EntrySet).iterator()
        first = iter
        // With no extensions second stays null, and writeUntil then writes nothing.
        if (iter.hasNext()) second = iter.next()

    }

    constructor(key: Int) {
        classId = key
        // Ids 3, 6 and 9 get dedicated slot contents; every other id, including ones used by other
        // constructors, falls to two empty MutableScatterMaps.
        when (key) {
            3 -> {
                // Only first is set for id 3; second stays null.
                first = MutableVector(arrayOfNulls<LayoutNode>(16))
            }
            6 -> {
                // Id 6 is the layout the view-holder methods expect: records keyed by holder in
                // first and a long-keyed array of holders in second.
                first = SimpleArrayMap<Any, Any>(0)
                second = LongSparseArray<Any>(null)
            }
            9 -> {
                // Both maps hold their keys weakly and wrap every call in a lock;
                // notifyTaskResults synchronizes on the same map objects while copying them.
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            else -> {
                first = MutableScatterMap<Any, Any>()
                second = MutableScatterMap<Any, Any>()
            }
        }
    }

    override fun equals(pair: Any?): Boolean = when (classId) {

        0 -> if (pair is Pair<*, *>) {
            if ((first as String?) != null) {
                throw NullPointerException()
            }
            if ((second as String?) != null) {
                throw NullPointerException()
            }
            true
        } else {
            false
        }

        else -> super.equals(pair)
    }

    /**
     * Any classId other than 8 takes the session branch, which requires both slots to hold
     * providers.
     */
    override fun get(): Any? = when (classId) {
        // The Context is read from the lock field of the SnackbarManager in first, and the factory
        // in second is asked for a fresh CreationContextFactory on each call.
        8 -> {
            val lock = (first as SnackbarManager).lock as Context
            val factory = (second as CreationContextFactory_Factory).get()
            MetadataBackendRegistry(lock, factory as CreationContextFactory)
        }

        else -> {
            // Both providers are queried on every call, so each get() builds a new
            // SessionGenerator from whatever they return at that moment.
            val timeProvider = (first as Provider<*>).get() as TimeProviderImpl
            val uuidGenerator = (second as Provider<*>).get() as UuidGeneratorImpl
            SessionGenerator(timeProvider, uuidGenerator)
        }
    }

    /**
     * Only classId 0 uses a value-based hash; every other id keeps identity hashing from Any.
     */
    override fun hashCode(): Int = when (classId) {
        0 -> {
            val f = first
            val hashCodeF: Int = (f as String?).hashCode()
            val s = second
            // Kotlin's nullable hashCode yields 0 for null, so a pair of two nulls hashes to 0 and
            // ("a", null) hashes to "a".hashCode().
            hashCodeF xor (s as String?).hashCode()
        }

        else -> super.hashCode()
    }

    override fun toString(): String = when (classId) {
        // Null slots print as the text null, for example Pair{null x}.
        0 -> "Pair{" + (first as String?) + " " + (second as String?) + "}"

        // Prints nine entries of the goal strength vector of the variable in first, then the
        // variable itself; with first null this gives "[ ] null".
        4 -> {
            var result = "[ "
            if (first != null) {
                // The range 0..8 covers exactly nine indices; a vector shorter than nine would
                // fail here.
                for (i in 0..9-1) {
                    result += (first as SolverVariable).mGoalStrengthVector.get(i)
                    result += " "
                }
            }
            result += "] " + (first as SolverVariable?)
            result
        }

        else -> super.toString()

    }

    /**
     * Classifies the failure into one of three outcomes and then retries, backs off or drops the
     * zzoh value held in first, updating the counters on the zzlj service in second.
     */
    fun onFailure(e: Throwable) {
        val service = second as zzlj
        service.zzg()
        service.zzi = false
        val builder = service.mBuilder as zzic
        // When the zzp check on zzaT is false, every failure is treated as outcome 2 regardless of
        // its type or message; zzn is reset only on the checked path.
        val flags = if (builder.zzf.zzp(null, zzfy.zzaT)) {
            val errorMsg = e.message
            service.zzn = false
            if (errorMsg != null) {
                // Outcome 1 covers an IllegalStateException, a message mentioning garbage
                // collection, or an exception whose simple class name matches; a message also
                // containing Background additionally sets zzn.
                if (e is IllegalStateException || errorMsg.contains("garbage collected") || e.javaClass.getSimpleName() == "ServiceUnavailableException") {
                    if (errorMsg.contains("Background")) {
                        service.zzn = true
                    }
                    1
                } else {
                    // A SecurityException whose message does not end with READ_DEVICE_CONFIG is
                    // outcome 3, the dropping case; every other non-null message is outcome 2.
                    if (e is SecurityException && !errorMsg.endsWith("READ_DEVICE_CONFIG")) 3 else 2
                }
            } else {
                2
            }
        } else 2

        val uri = first as zzoh
        val log = builder.zzh
        // Subtracting one maps outcomes 1, 2 and 3 to the branches 0, 1 and else.
        when (flags - 1) {
            0 -> {
                zzic.zzP(log)
                val appId = zzgu.zzl(builder.zzv().zzj())
                val throwable = zzgu.zzl(e.toString())
                log.zzg
                    .zzc(appId, throwable, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable")
                // After a retriable error the back-off counter restarts at 1, and the value is
                // queued again via zzy().
                service.zzj = 1
                service.zzy().add(uri)
            }

            // The value is queued again before deciding whether to schedule, so it is kept in both
            // the give-up and the back-off path.
            1 -> {
                service.zzy().add(uri)
                // Once zzj exceeds the configured limit, the counter resets to 1 and no delayed
                // run is scheduled; the method returns after logging.
                if (service.zzj > (zzfy.zzaw.zzb(null) as Int)) {
                    service.zzj = 1
                    zzic.zzP(log)
                    val appId = zzgu.zzl(builder.zzv().zzj())
                    val throwable = zzgu.zzl(e.toString())
                    log.zzg
                        .zzc(appId, throwable, "registerTriggerAsync failed. May try later. App ID, throwable")
                    return
                }
                zzic.zzP(log)
                val appId = zzgu.zzl(builder.zzv().zzj())
                val delay = zzgu.zzl(service.zzj.toString())
                val throwable = zzgu.zzl(e.toString())
                log.zzg.zzd(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    appId,
                    delay,
                    throwable
                )
                // The current counter is the delay in seconds; it is read before doubling, so zzj
                // = 2 schedules 2000 ms and leaves zzj = 4, then 4000 ms and 8.
                val seconds = service.zzj
                // zzk is created on first need and reused by later failures.
                if (service.zzk == null) {
                    service.zzk = zzju(service, builder, 1)
                }
                service.zzk.zzb(seconds * 1000L)
                service.zzj = service.zzj + service.zzj
            }

            else -> {
                // Outcome 3 logs at the zzd level and, unlike the others, does not queue the value
                // again.
                zzic.zzP(log)
                val appId = zzgu.zzl(builder.zzv().zzj())
                log.zzd.zzc(appId, e, "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                // Records the zzc and zzb values of the dropped item in stored state before the
                // counter resets.
                persistUriSources()
                service.zzj = 1
                service.`zzz$1`()
            }
        }
    }

    /**
     * Routes an analytics broadcast to one of two receivers based on the params bundle; events
     * without a name are ignored.
     */
    fun onMessageTriggered(i: Int, extras: Bundle) {
        val common = "Analytics listener received message. ID: $i, Extras: $extras"
        // Level 2 is Log.VERBOSE, so the message is built on every call but written only when
        // verbose logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", common, null)
        }
        // A bundle without a name string ends handling here, before any receiver is chosen.
        val module = extras.getString("name") ?: return
        var params = extras.getBundle("params")
        if (params == null) {
            params = Bundle()
        }
        // Only params whose _o entry equals clx go to the receiver in first; anything else,
        // including params with no _o entry, goes to second.
        val listener: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
            first as SimpleActor?
        } else {
            second as zza?
        }
        // Either receiver slot may be null, in which case the event is dropped silently.
        if (listener == null) {
            return
        }
        listener.onEvent(module, params)
    }

    /**
     * Blocks the calling thread until the settings fetch finishes, then caches, logs and publishes
     * the result; a null fetch result skips everything and still yields a completed task.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(obj: Any?): zzw<Void?> {
        // get() waits for the submitted task, so any failure inside it surfaces here as an
        // ExecutionException thrown from then().
        val settingsJson = (first as CrashlyticsWorkers).network.executor
            .submit(`IdGenerator$$ExternalSyntheticLambda1`(2, this))
            .get() as JSONObject?

        if (settingsJson != null) {

            val controller = second as SettingsController
            val transformed =
                (controller.settingsJsonParser as ConnectionPool).parseSettingsJson(settingsJson)
            // The expiry is taken from the parsed settings, which is parsed before expires_at is
            // added to the raw JSON.
            val t = transformed.expiresAtMillis
            val cacheIO = controller.cachedSettingsIo as ConnectionPool
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            var fw: FileWriter? = null
            try {
                // Adding expires_at to the raw JSON also changes what logSettings prints further
                // down, since the same object is reused.
                settingsJson.put("expires_at", t)
                fw = FileWriter(cacheIO.delegate as File)
                fw.write(settingsJson.toString())
                fw.flush()
            } catch (e: Exception) {
                // A failed cache write is only logged; the fetched settings are still published
                // below.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Runs whether or not the write succeeded; a null writer is handed over when the
                // FileWriter constructor failed.
                CommonUtils.closeOrLog(fw, "Failed to close settings writer.")
            }

            SettingsController.logSettings(settingsJson, "Loaded settings: ")
            val instanceId: String? =
                (controller.settingsRequest as SettingsRequest).instanceId
            // Mode 0 is the private mode; apply() writes the instance id asynchronously and does
            // not report failure.
            val preferences =
                (controller.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0)
                    .edit()
            preferences.putString("existing_instance_identifier", instanceId)
            preferences.apply()
            (controller.settings as AtomicReference<Settings?>).set(transformed)
            ((controller.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Settings>).trySetResult(
                transformed
            )
        }
        // The returned task is already complete with a null result, so chained work continues at
        // once.
        return MathUtils.forResult(null as Void?)
    }

    /**
     * Marks OnRecreation for automatic recreation on the registry in first; the call is refused
     * after state saving has closed.
     */
    fun runOnNextRecreation() {

        // Checked first so that no helper is created and no class name recorded once saving is no
        // longer allowed.
        if (!(first as SavedStateRegistryImpl).isAllowingSavingState) {
            throw IllegalStateException(
                "Can not perform this action after onSaveInstanceState"
            )
        }
        // The helper is created on the first call and kept in second, so repeated calls share one
        // set of class names.
        var _this = second as `AppCompatActivity$1`?

        if (_this == null) {
            _this = `AppCompatActivity$1`(this)

        }

        // Stored before the constructor check, so the helper is kept even if the check below
        // throws.
        second = _this

        // Only the existence of a no-argument constructor is tested; nothing is instantiated here.
        try {
            OnRecreation::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class "
                        + OnRecreation::class.java.getSimpleName()
                        + " must have default constructor in order to be automatically recreated",
                e
            )
        }
        if (_this != null) {

            val className: String = OnRecreation::class.java.name

            // The name set is a LinkedHashSet, so registering the same class twice keeps a single
            // entry in insertion order.
            val classes = _this.`this$0`

            (classes as LinkedHashSet<String?>).add(className)
        }
    }

    /**
     * Erases the upper bounds of the first type in `list` and collects the results,
     * substituted by `substitutor`.
     */
    fun substituteErasedUpperBounds(
        substitutor: TypeSubstitutor,
        list: List<KotlinType>,
        attr: JavaTypeAttributes
    ): SetBuilder<KotlinType> {
        // Only the first type in the list is inspected; an empty list, or a first type whose
        // descriptor is neither a class nor a type parameter, yields an empty result.
        val result: SetBuilder<KotlinType> = SetBuilder<KotlinType>()
        val iterator = list.iterator()
        if (iterator.hasNext()) {
            val type = iterator.next()
            val declarationDescriptor: ClassifierDescriptor? = type.constructor.getDeclarationDescriptor()
            // For a class type, every type argument of its constructor is replaced by the erased
            // projection; flexible types have their lower and upper bounds rewritten separately
            // and rejoined.
            if (declarationDescriptor is ClassDescriptor) {
                val visitedTypeParameters: Set<TypeParameterDescriptor>? = attr.visitedTypeParameters
                val typeType: UnwrappedType = type.unwrap()
                var intactType: UnwrappedType
                if (typeType is FlexibleType) {
                    var lowerBound: SimpleType = typeType.lowerBound

                    // A constructor without parameters, or without a declaration descriptor,
                    // leaves the bound unchanged; otherwise each parameter, by its index, is
                    // mapped through erased with the argument at the same index of the original
                    // type, or null when missing.
                    lowerBound = if (lowerBound.constructor.getParameters()
                            .isEmpty() || lowerBound.constructor.getDeclarationDescriptor() == null
                    ) lowerBound else KotlinTypeKt.`replace$default`(
                        lowerBound,
                        lowerBound.constructor.getParameters().map<TypeParameterDescriptor, TypeProjectionBase> { descriptor ->
                            erased(
                                type.arguments.getOrNull(descriptor.index) as TypeProjectionBase?,
                                visitedTypeParameters,
                                descriptor,
                                substitutor
                            ) },
                        null,
                        2
                    )

                    // The upper bound takes its arguments from the original type as well, so both
                    // bounds see the same argument list.
                    var upperBound: SimpleType = typeType.upperBound
                    upperBound = if (upperBound.constructor.getParameters()
                            .isEmpty() || upperBound.constructor.getDeclarationDescriptor() == null
                    ) upperBound else KotlinTypeKt.`replace$default`(
                        upperBound,
                        upperBound.constructor.getParameters().map<TypeParameterDescriptor, TypeProjectionBase> { descriptor ->
                            erased(
                                type.arguments.getOrNull(descriptor.index) as TypeProjectionBase?,
                                visitedTypeParameters,
                                descriptor,
                                substitutor
                            ) },
                        null,
                        2
                    )

                    // Rejoined into one flexible type so the result keeps the lower and upper
                    // bounds built above.
                    intactType = KotlinTypeKt.flexibleType(lowerBound, upperBound)
                } else {
                    // Only flexible and simple unwrapped types are handled; any other kind is
                    // rejected with an exception.
                    if (typeType !is SimpleType) {
                        throw HttpException(0)
                    }

                    var simpleType: SimpleType = typeType
                    simpleType =
                        if (simpleType.getConstructor().getParameters().isEmpty() || simpleType.getConstructor()
                                .getDeclarationDescriptor() == null
                        ) simpleType else KotlinTypeKt.`replace$default`(
                            simpleType,
                            simpleType.getConstructor().getParameters().map<TypeParameterDescriptor, TypeProjectionBase> { descriptor ->
                                erased(
                                    type.getArguments().getOrNull(descriptor.index) as TypeProjectionBase?,
                                    visitedTypeParameters,
                                    descriptor,
                                    substitutor
                                ) },
                            null,
                            2
                        )
                    intactType = simpleType
                }

                // The original type's enhancement is carried over before substitution, and the
                // substituted type is added in out position.
                result.add(substitutor.safeSubstitute(KotlinTypeKt.inheritEnhancement(intactType, typeType), Variance.OUT_VARIANCE))
            } else if (declarationDescriptor is TypeParameterDescriptor) {
                val visitedTypeParameters: Set<TypeParameterDescriptor>? = attr.visitedTypeParameters
                // A type parameter already visited yields the default type instead of recursing,
                // which ends cycles such as T : Comparable<T>.
                if (visitedTypeParameters != null && visitedTypeParameters.contains(declarationDescriptor)) {
                    result.add(getDefaultType(attr))
                } else {
                    // An unvisited type parameter recurses into its own upper bounds, which again
                    // uses only the first bound of that list.
                    result.addAll(
                        substituteErasedUpperBounds(
                            substitutor,
                            (declarationDescriptor as TypeParameterDescriptor).getUpperBounds(),
                            attr
                        )
                    )
                }
            }
        }
        // Returns the finished set built from the accumulated builder.
        return BundleKt.build(result)
    }

    /**
     * Falls back to the lazily created error type in first both when no default is supplied and
     * when star-projecting the default yields null.
     */
    fun getDefaultType(attr: JavaTypeAttributes): UnwrappedType {
        val defaultType = attr.defaultType ?: return (first as SynchronizedLazyImpl<*>).value as ErrorType
        return Options.Companion.replaceArgumentsWithStarProjections(defaultType)
            ?: (first as SynchronizedLazyImpl<*>).value as ErrorType
    }

    fun getErasedUpperBound(typeParameter: TypeParameterDescriptor, typeAttr: JavaTypeAttributes): KotlinType {

        // The parameter and its attributes form the key, so the same parameter under different
        // attributes is computed separately.
        val new_ = TypeParameterUpperBoundEraser.DataToEraseUpperBound(typeParameter, typeAttr)

        val `object` =
            second as LockBasedStorageManager.MapBasedMemoizedFunctionToNotNull<TypeParameterUpperBoundEraser.DataToEraseUpperBound, KotlinType>
        // The memoized function in second computes the value once per distinct key and returns the
        // cached value afterwards.
        val result = `object`.invoke(
            new_
        )
        return result
    }

    /**
     * Writes every pending extension with a field number below field, in iterator order, and
     * leaves the first entry at or above it in second for a later call. With entries 3, 5 and 9
     * and field 6, numbers 3 and 5 are written and 9 stays pending.
     */
    fun writeUntil(field: Int, output: PathDefinition) {
        while (true) {
            // Null in second means the iterator is exhausted, so further calls write nothing.
            val next = second as Map.Entry<ExtensionDescriptor, Any>? ?: break
            if (next.key.number >= field) break

            val descriptor: ExtensionDescriptor = (second as Map.Entry<ExtensionDescriptor, Any>).key
            val value: Any = (second as Map.Entry<ExtensionDescriptor, *>).value!!
            val code1: FieldType = descriptor.type
            val repeated: Boolean = descriptor.isRepeated
            val code2 = descriptor.number
            if (repeated) {
                // Each element of a repeated extension gets its own tag; no packed form is written
                // here.
                for (element in value as List<*>) {
                    // Groups are framed by start-group and end-group tags (wire types 3 and 4)
                    // around the message body, with no length prefix.
                    if (code1 == FieldType.GROUP) {
                        val messageLite = element as AbstractMessageLite
                        output.writeTag(code2, 3)
                        messageLite.writeTo(output)
                        output.writeTag(code2, 4)
                    } else {
                        // Non-group values use the tag of the field type's wire type, followed by
                        // the encoded value alone.
                        output.writeTag(code2, code1.wireType)
                        FieldSet.writeElementNoTag(output, code1, element)
                    }
                }
            } else if (code1 == FieldType.GROUP) {
                val messageLite = value as AbstractMessageLite
                output.writeTag(code2, 3)
                messageLite.writeTo(output)
                output.writeTag(code2, 4)
            } else {
                output.writeTag(code2, code1.wireType)
                FieldSet.writeElementNoTag(output, code1, value)
            }

            // Advancing after the write keeps second pointing at the next unwritten entry, which
            // the loop condition and later calls rely on.
            if ((first as Iterator<Map.Entry<ExtensionDescriptor, Any>>).hasNext()) second =
                (first as Iterator<Map.Entry<ExtensionDescriptor, Any>>).next()
            else second = null

        }

    }

    /**
     * Hands out a restored bundle at most once: the key is removed even when absent, and a second
     * call with the same key returns null.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val impl = first as SavedStateRegistryImpl
        // Before restoration completes no key can be consumed, so calling too early throws instead
        // of returning null.
        if (!impl.isRestored) {
            throw IllegalStateException(
                "You can 'consumeRestoredStateForKey' " +
                        "only after the corresponding component has moved to " +
                        "the 'CREATED' state"
            )
        }

        val restoredState: Bundle? = impl.restoredState

        var result: Bundle? = null
        if (restoredState != null) {
            if (restoredState.containsKey(key)) {
                result = MathUtils.getSavedState_impl(key, restoredState)
            }
            // Removing unconditionally keeps only unconsumed keys in the restored bundle.
            restoredState.remove(key)
            // Once the last key is consumed the bundle is dropped, so every later lookup takes the
            // null path above.
            if (restoredState.isEmpty()) {
                impl.restoredState = null
            }

        }
        return result

    }

    /**
     * Registration happens under the registry lock, so two threads cannot both register the same
     * key.
     */
    fun registerSavedStateProvider(key: String?, provider: SavedStateProvider) {
        val `this` = first as SavedStateRegistryImpl
        synchronized(`this`.lock) {
            // A second provider for a key already present is refused rather than replacing the
            // first.
            if (`this`.keyToProviders.containsKey(key)) {
                throw IllegalArgumentException(
                    "SavedStateProvider with the given key is already registered"
                )
            }

            `this`.keyToProviders.put(key, provider)

        }
    }

    /**
     * Returns the provider registered under the saved state handles key, or `null` if there is none.
     */
    fun getSavedStateProvider(): SavedStateProvider? {
        val self = first as SavedStateRegistryImpl
        synchronized(self.lock) {
            for ((key, value) in self.keyToProviders) {
                val state = key as String
                if (state == "androidx.lifecycle.internal.SavedStateHandlesProvider") {
                    val provider = value as SavedStateProvider?
                    // a null provider under this key does not end the search
                    if (provider != null) {
                        return provider
                    }
                }
            }
            return null
        }
    }

    /**
     * Keeps the given type argument only when it exists, its parameter has not been visited, and
     * the substitution has an entry for its type; every other case becomes a star projection over
     * the parameter.
     */
    private fun erased(
        substitute: TypeProjectionBase?,
        visitedTypeParameters: Set<TypeParameterDescriptor>?,
        descriptor: TypeParameterDescriptor,
        substitutor: TypeSubstitutor
    ): TypeProjectionBase {
        // A null visited set counts as nothing visited.
        val containsTypeParam =
            (visitedTypeParameters != null) && visitedTypeParameters.contains(descriptor)
        if (substitute != null && !containsTypeParam) {
            val substitution = substitutor.substitution
            if (substitution.get(substitute.type) != null) {
                return substitute
            }
        }
        return StarProjectionImpl(
            descriptor
        )
    }

    /**
     * Copies each synchronized map under its own lock and iterates the copies, so registrations or
     * removals made meanwhile do not disturb the loops.
     */
    fun notifyTaskResults(z: Boolean, status: Status) {
        val mo: HashMap<Any?, Any?>
        synchronized(first as Map<*, *>) { mo = HashMap(first as Map<*, *>) }
        val m2: HashMap<Any?, Any?>
        synchronized(second as Map<*, *>) { m2 = HashMap(second as Map<*, *>) }
        // With z true every entry is acted on; with z false only entries whose value is true are.
        for (entry: Map.Entry<*, *> in mo) {
            if (z || entry.value as Boolean) {
                entry.key!!.javaClass
                throw ClassCastException()
            }
        }
        for (entry: Map.Entry<*, *> in m2) {
            // Each selected TaskCompletionSource key receives an exception built from status;
            // trySetException has no effect on tasks already completed.
            if (!z && !(entry.value as Boolean)) continue
            ((entry.key) as TaskCompletionSource<*>).trySetException(
                zzt(status)
            )
        }
    }

    /**
     * Removes and returns the pre-layout (4) or post-layout (8) info for a holder, returning null
     * when the holder is unknown or the requested bit is not set.
     */
    fun popFromLayoutStep(holder: ViewHolder, flag: Int): FabPlacement? {
        val first = this.first as SimpleArrayMap<ViewHolder, InfoRecord>
        val index = first.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val info: InfoRecord? = first.valueAt(index)
        // The bit is cleared before the flag is validated, so the requested bit must be set for
        // anything to change.
        if (info != null && ((info.flags and flag) != 0)) {
            info.flags = (info.flags and flag.inv())
            var result: FabPlacement?
            if (flag == 4) {
                // Flag 4 returns the pre-layout info and flag 8 the post-layout info.
                result = info.preInfo
            } else if (flag == 8) {
                result = info.postInfo
            } else {
                throw IllegalArgumentException("Must provide flag PRE or POST")
            }
            // Only bits 4 and 8 keep a record alive: flags 1|4 popped with 4 leave 1, and the
            // record is still removed and recycled.
            if ((info.flags and (4 or 8)) == 0) {
                first.removeAt(index)
                info.flags = 0
                info.preInfo = null
                info.postInfo = null
                // Cleared before release so a pooled record carries no stale infos into its next
                // use.
                InfoRecord.sPool.release(info)
            }
            return result
        }
        return null
    }

    /**
     * Records post-layout info for a holder, taking a record from the pool when the holder has
     * none yet.
     */
    fun addToPostLayout(holder: ViewHolder, info: FabPlacement) {

        @Suppress("UNCHECKED_CAST")
        val mutableObjectList =
            first as SimpleArrayMap<ViewHolder, InfoRecord>

        var record = mutableObjectList[holder]

        if (record == null) {
            record = InfoRecord.obtain()
            mutableObjectList.put(holder, record)
        }
        record.postInfo = info
        // Other bits already set on an existing record are kept; only bit 8 is added.
        record.flags = record.flags or 8
    }

    /**
     * Clears bit 1 on the holder's record and leaves its other bits and infos; an unknown holder
     * is ignored.
     */
    fun removeFromDisappearedInLayout(holder: ViewHolder) {
        val record = (first as SimpleArrayMap<ViewHolder, InfoRecord>)[holder]
        if (record == null) {
            return
        }
        record.flags = record.flags and 1.inv()
    }

    /**
     * Forgets a holder in both structures: its entry in the long-keyed array and its info record,
     * which is recycled.
     */
    fun removeViewHolder(holder: ViewHolder) {
        val mLongSparseArray = second as LongSparseArray<Any?>
        // Scanning from the end and stopping at the first match removes only the highest-index
        // occurrence if the holder appears more than once.
        for (i in mLongSparseArray.size() - 1 downTo 0) {
            if (holder === mLongSparseArray.valueAt(i)) {
                val values = mLongSparseArray.values
                val deleted = ArraySetKt.DELETED
                // The slot is marked deleted in place and the garbage flag set, so compaction is
                // left to the array's later operations.
                if (values[i] !== deleted) {
                    values[i] = deleted
                    mLongSparseArray.garbage = true
                }
                break
            }
        }

        @Suppress("UNCHECKED_CAST")
        val info =
            (first as SimpleArrayMap<ViewHolder, InfoRecord>).remove(holder)
        // A holder with no record needs no recycling.
        if (info != null) {
            info.flags = 0
            info.preInfo = null
            info.postInfo = null
            InfoRecord.sPool.release(info)
        }
    }

    fun usedContainer(reference: MovableContentStateReference) {
        val value = (second as MutableScatterMap<Any?, Any?>).get(reference)
        if (value != null) {
            if (value !is MutableObjectList<*>) {
                throw ClassCastException()
            }
            val content = value.content
            if (value._size > 0) {
                // a null first element fails the non-null cast before the class check
                content[0] as Any
                throw ClassCastException()
            }
        }
    }

    /**
     * Adds the zzc to zzb pair of the item in first to the stored array and writes the whole array
     * back as two parallel arrays.
     */
    fun persistUriSources() {

        val builder = (second as zzlj).mBuilder as zzic
        val storage: zzhh = builder.zzg
        zzic.zzN(storage)
        val persistedArray: SparseArray<Long> = storage.zzf()

        // An existing entry with the same key is overwritten, so each key is stored once.
        persistedArray.put((first as zzoh).zzc, (first as zzoh).zzb)
        val storage2: zzhh = builder.zzg
        zzic.zzN(storage2)

        // Keys come out in ascending order, as SparseArray keeps them sorted, and index i in both
        // arrays describes the same entry.
        val ids = IntArray(persistedArray.size())
        val timestamps = LongArray(persistedArray.size())
        for (i in 0 until persistedArray.size()) {
            ids[i] = persistedArray.keyAt(i)
            timestamps[i] = persistedArray.valueAt(i)
        }
        val outputSources = Bundle()
        outputSources.putIntArray("uriSources", ids)
        outputSources.putLongArray("uriTimestamps", timestamps)
        storage2.zzi.zzb(outputSources)
    }

    companion object {
        @JvmStatic
        fun __HistoryActionType_enumToString(firstEnum: MutablePair, param: HistoryActionType): String {
            // Matches by ordinal, so reordering the enum constants changes the text each one maps
            // to.
            val result: String = when (param.ordinal) {
                0 -> "Undefined"
                1 -> "Article"
                2 -> "UserProfile"
                3 -> "HubProfile"
                4 -> "CompanyProfile"
                5 -> "Comments"

                else -> {
                    // Any ordinal beyond the six listed ones raises an exception naming the value.
                    throw IllegalArgumentException("Can\'t convert enum to string, unknown enum value: $param")
                }
            }
            return result

        }

        /**
         * Fires onGloballyPositioned on a node's qualifying modifier nodes when it is settled,
         * then repeats for every child, clearing the dispatch flag on each visited node.
         */
        @JvmStatic
        fun dispatchHierarchy(root: LayoutNode) {
            // Dispatch is skipped for a node that is not idle, has pending measure or layout, is
            // deactivated or is not placed, but its children are still visited below.
            if (root.layoutDelegate.layoutState === LayoutNode.LayoutState.Idle && !root.`getLayoutPending$ui_release`() && !root.`getMeasurePending$ui_release`() && !root.isDeactivated && root.isPlaced()) {
                val callFactory = root.nodes.callFactory as Modifier.Node
                // The aggregate bit tells whether any node from here down the chain carries kind
                // bit 0x100, so chains without it are skipped entirely.
                if ((callFactory.aggregateChildKindSet and 0x100) != 0) {
                    var head: Modifier.Node? = callFactory
                    while (head != null) {
                        if ((head.kindSet and 0x100) != 0) {
                            var node: Modifier.Node? = head
                            var mutableVector: MutableVector<Modifier.Node>? = null
                            // Explicit traversal: node is the current candidate and mutableVector
                            // is a stack of further candidates found among delegates.
                            while (node != null) {
                                if (node is GlobalPositionAwareModifierNode) {
                                    node.onGloballyPositioned(HitTestResultKt.requireCoordinator_64DMado(node, 256))
                                } else if ((node.kindSet and 0x100) != 0 && node is DelegatingNode) {
                                    var delegate: Modifier.Node? = node.delegate
                                    var i = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x100) != 0) {
                                            i++
                                            if (i == 1) {
                                                // The first matching delegate becomes the next
                                                // candidate directly, avoiding a stack allocation in
                                                // the common single-delegate case.
                                                node = delegate
                                            } else {
                                                // From the second match on, the stack is created
                                                // once with capacity 16, and the held candidate is
                                                // pushed with the new delegate.
                                                if (mutableVector == null) {
                                                    mutableVector = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (node != null) {
                                                    mutableVector.add(node)
                                                    node = null
                                                }
                                                mutableVector.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // a single matching delegate is visited next without popping
                                    if (i == 1) {
                                        continue
                                    }
                                }
                                // Takes the next candidate from the stack; with an empty or absent
                                // stack the walk of this head ends.
                                node = HitTestResultKt.`_access$pop`(mutableVector)
                            }
                        }
                        // Stops the chain walk as soon as no later node can carry the bit.
                        if ((head.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        head = head.child
                    }
                }
            }
            // Cleared whether or not any callback ran, so a skipped node is not revisited until
            // the flag is set again.
            root.needsOnPositionedDispatch = false
            val children: MutableVector<LayoutNode> = root.`get_children$ui_release`()
            val array = children.content
            val size = children.size
            // Recursion depth equals the depth of the layout tree, with one call per child in
            // child order.
            for (i in 0..size-1) {
                dispatchHierarchy(array[i] as LayoutNode)
            }
        }
    }
}
