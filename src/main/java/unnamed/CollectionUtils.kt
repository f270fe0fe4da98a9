package unnamed

import com.google.common.base.Optional

import android.content.Context
import android.net.Uri
import android.os.Build
import android.system.Os
import android.view.WindowManager
import `j$`.util.concurrent.ConcurrentHashMap
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.HashSet
import java.util.Locale
import java.util.NavigableSet
import java.util.RandomAccess
import kotlinx.coroutines.suspendCancellableCoroutine

fun index(iterator: Iterator<*>?, filter: MappingFunction?, builder: ImmutableMapBuilder?): FrozenMap {
    while (iterator!!.hasNext()) {
        val next = iterator.next()
        builder!!.put(filter!!.apply(next), next)
    }
    return try {
        builder!!.build()
    } catch (e: IllegalArgumentException) {
        throw IllegalArgumentException(
            e.message.toString() + ". To index multiple values under a key, use Multimaps.index."
        )
    }
}

fun safeGet(map: Map<*, *>?, key: Any?): Any? {
    Checks.checkNotNull(map)
    return try {
        map!![key]
    } catch (e: ClassCastException) {
        null
    } catch (e2: NullPointerException) {
        null
    }
}

fun newArrayListFrom(iterable: MutableIterable<*>?): ArrayList<*> {
    Checks.checkNotNull(iterable)
    return if (iterable is Collection<*>) ArrayList(
        iterable as Collection<out Any?>
    ) else newArrayListFromIterator(
        iterable!!.iterator()
    )
}

fun listEquals(list: MutableList<*>?, o: Any?): Boolean {
    if (o === list) {
        return true
    }
    if (o !is MutableList<*>) {
        return false
    }
    val other: List<*> = o
    val size = list!!.size
    if (size != other.size) {
        return false
    }
    if (other is RandomAccess) {
        for (i in 0 until size) {
            if (!AnimatorResources.objectsEqual(list.get(i), other.get(i))) {
                return false
            }
        }
        return true
    }
    val it: Iterator<*> = list.iterator()
    val it2 = other.iterator()
    while (it.hasNext()) {
        if (!it2.hasNext()) {
            return false
        }
        if (!AnimatorResources.objectsEqual(it.next(), it2.next())) {
            return false
        }
    }
    return !it2.hasNext()
}

fun advance(iterator: Iterator<*>, i: Int): Int {
    Checks.checkNotNull(iterator)
    Checks.checkArgument(i >= 0, "numberToAdvance must be nonnegative")
    for (i2 in 0 until i) {
        if (!iterator.hasNext()) {
            return i2
        }
        iterator.next()
    }
    return i
}

fun peekingIterator(iterator: Iterator<*>?): PeekingIterator<*> {
    Checks.checkNotNull(iterator)
    if (iterator is PeekingIterator<*>) {
        return iterator
    }
    return PeekingIteratorImpl(iterator)
}

fun getOnlyElement(iterator: Iterator<*>): Any? {
    val next = iterator.next()
    if (iterator.hasNext()) {
        val sb = StringBuilder()
        sb.append("expected one element but was: <")
        sb.append(next)
        for (i in 0..3) {
            if (!iterator.hasNext()) {
                break
            }
            sb.append(", ")
            sb.append(iterator.next())
        }
        if (iterator.hasNext()) {
            sb.append(", ...")
        }
        sb.append('>')
        throw IllegalArgumentException(sb.toString())
    }
    return next
}

fun addAll(collection: MutableCollection<Any?>?, iterator: Iterator<*>?): Boolean {
    Checks.checkNotNull(collection)
    Checks.checkNotNull(iterator)
    var z = false
    while (iterator!!.hasNext()) {
        z = collection!!.add(iterator.next()) or z
    }
    return z
}

fun getField(cls: Class<*>, str: String): TileWrapper {
    return try {
        TileWrapper(cls.getDeclaredField(str))
    } catch (e: NoSuchFieldException) {
        throw AssertionError(e as Any)
    }
}

@Volatile
var timestampNanos: Long = 0

@Volatile
private var refreshRate = 0f

private val refreshRateLock = Any()

fun getDisplayRefreshRate(context: Context?): Optional<Float> {
    if (Build.VERSION.SDK_INT >= 31) {
        return Optional.absent()
    }
    if (refreshRate == 0f) {
        synchronized(refreshRateLock) {
            if (refreshRate == 0f) {
                refreshRate =
                    (context!!.applicationContext.getSystemService("window") as WindowManager).defaultDisplay.refreshRate
            }
        }
    }
    return Optional.of(refreshRate)
}

suspend fun awaitResult(task: Task3<*>?): WearResult<*, *> {
    return suspendCancellableCoroutine { continuation ->
        task!!.addOnCompleteListener(
            DirectExecutor.INSTANCE, TaskCompletionCallback(
                continuation, 1
            )
        )
    }
}

private fun inoperableFileException(file: File, iOException: IOException): IOException {
    var str: String
    try {
        str =
            "Inoperable file:" + String.format(Locale.US, " canonical[%s] freeSpace[%d]", file.canonicalPath, file.freeSpace)
        try {
            return IOException(
                str + String.format(
                    Locale.US,
                    " mode[%d]",
                    Os.stat(file.canonicalPath).st_mode
                ), iOException
            )
        } catch (e: Exception) {
            return IOException(str, iOException)
        }
    } catch (e3: IOException) {
        str = "Inoperable file:" + " failed"
        return IOException(str, iOException)
    }
}

// createFileException is in CollectionUtils.java, where its Java callers reach it (every branch of the
// original ends in inoperableFileException, so the Java form goes there directly).

fun <E : Enum<E>> immutableEnumSet(obj: E, vararg enumArr: E): OpenOptions {
    val enumSet = EnumSet.of(obj, *enumArr)
    val size = enumSet.size
    if (size == 0) {
        return EventSamplingImpl.EMPTY
    }
    return if (size != 1) {
        EnumBackedSet(enumSet)
    } else {
        OpenOptions.of(CollectionHelpers.getOnlyElement(enumSet) as Enum<*>)
    }
}

fun union(set: MutableSet<*>, set2: MutableSet<*>): SetView {
    Checks.checkNotNull(set, "set1")
    Checks.checkNotNull(set2, "set2")
    return UnionSetView(set, set2)
}

private fun diagnoseFile(file: File, e: IOException): IOException {
    val parentFile: File
    parentFile = file.parentFile ?: return inoperableFileException(file, e)
    if (!parentFile.exists()) {
        return inoperableFileException(file, e)
    }
    if (parentFile.isDirectory()) {
        return if (parentFile.canRead()) {
            if (parentFile.canWrite()) {
                inoperableFileException(file, e)
            } else {
                inoperableFileException(file, e)
            }
        } else if (parentFile.canWrite()) {
            inoperableFileException(file, e)
        } else {
            inoperableFileException(file, e)
        }
    }
    return if (parentFile.canRead()) {
        if (parentFile.canWrite()) {
            inoperableFileException(file, e)
        } else {
            inoperableFileException(file, e)
        }
    } else if (parentFile.canWrite()) {
        inoperableFileException(file, e)
    } else {
        inoperableFileException(file, e)
    }
}

fun intersection(set: MutableSet<*>, set2: MutableSet<*>): SetView {
    Checks.checkNotNull(set, "set1")
    Checks.checkNotNull(set2, "set2")
    return IntersectionSetView(set, set2)
}

fun newHashSetFrom(iterable: MutableIterable<*>?): HashSet<*> {
    if (iterable is Collection<*>) {
        return HashSet(iterable as Collection<out Any?>)
    }
    val set = newEmptyHashSet()
    addAll(set, iterable!!.iterator())
    return set
}

fun newHashSetWithExpectedSize(i: Int): HashSet<Any?> {
    val i2: Int
    i2 = if (i < 3) {
        CollectionHelpers.checkNonnegative(i, "expectedSize")
        i + 1
    } else if (i < 1073741824) {
        Math.ceil(i.toDouble() / 0.75).toInt()
    } else {
        Int.MAX_VALUE
    }
    return HashSet(i2)
}

fun removeAllImpl(set: MutableSet<*>, collection: Collection<*>?): Boolean {
    Checks.checkNotNull(collection)
    var collection = collection
    if (collection is CountingCollection) {
        collection = collection.elementSet()
    }
    if (collection is Set<*> && collection.size > set.size) {
        // Walk the smaller set and drop every element found in the larger collection.
        val iterator = set.iterator()
        Checks.checkNotNull(collection)
        var z = false
        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
                iterator.remove()
                z = true
            }
        }
        return z
    }
    return removeAllIterator(
        set,
        collection!!.iterator()
    )
}

@Throws(IOException::class, ClassNotFoundException::class)
fun readMultimap(multimap: MultimapBase, objectInputStream: ObjectInputStream, i: Int) {
    for (i2 in 0 until i) {
        val values = multimap.getValues(objectInputStream.readObject())
        val readInt = objectInputStream.readInt()
        for (i3 in 0 until readInt) {
            values.add(objectInputStream.readObject())
        }
    }
}

fun newEmptyMap(): MutableMap<*, *> {
    return SimpleMap(null as Map<Any?, Any?>?)
}

fun checkElementNotNull(obj: Any?, i: Int) {
    if (obj == null) throw NullPointerException("at index " + i)
}

fun immutableEntry(obj: Any?, obj2: Any?): Map.Entry<Any?, Any?> {
    return FixedMapEntry(obj, obj2)
}

fun mapEquals(map: MutableMap<*, *>?, obj: Any?): Boolean {
    return if (obj === map) {
        true
    } else if (obj is MutableMap<*, *>) {
        map!!.entries == obj.entries
    } else {
        false
    }
}

fun computeArrayListCapacity(i: Int): Int {
    CollectionHelpers.checkNonnegative(i, "arraySize")
    return IntConversions.saturatedCast(i.toLong() + 5 + i / 10)
}

fun newArrayList(): ArrayList<Any?> {
    return ArrayList<Any?>()
}

fun newEmptyHashSet(): HashSet<Any?> {
    return HashSet<Any?>()
}

fun newArrayListFromIterator(it: Iterator<*>?): ArrayList<*> {
    val list = newArrayList()
    addAll(list, it)
    return list
}

fun newArrayListWithCapacity(i: Int): ArrayList<*> {
    CollectionHelpers.checkNonnegative(i, "initialArraySize")
    return ArrayList<Any?>(i)
}

fun newArrayListWithExpectedSize(i: Int): ArrayList<*> {
    return ArrayList<Any?>(computeArrayListCapacity(i))
}

fun transformList(list: MutableList<*>?, function: MappingFunction?): MutableList<*> {
    return if (list is RandomAccess) RandomAccessMappedList(
        list as List<Any?>,
        function
    ) else SequentialMappedList(
        list,
        function
    )
}

fun newHashSetOf(vararg objArr: Any?): HashSet<*> {
    val hashSetWithExpectedSize = newHashSetWithExpectedSize(objArr.size)
    Collections.addAll(hashSetWithExpectedSize, *objArr)
    return hashSetWithExpectedSize

}

fun checkContentsNotNull(vararg objArr: Any?) {
    checkElementsNotNull(objArr, objArr.size)
}

fun unmodifiableNavigableSet(navigableSet: NavigableSet<*>?): NavigableSet<*> {
    return if (navigableSet is KeycodeSet || navigableSet is UnmodifiableNavigableSetView) navigableSet as NavigableSet<out Any?> else UnmodifiableNavigableSetView(
        navigableSet
    )
}

fun appendPath(uri: Uri, str: String): Uri {
    return uri.buildUpon().path(java.lang.String.valueOf(uri.path) + str).build()
}

fun newConcurrentSet(): MutableSet<Any?> {
    return Collections.newSetFromMap(ConcurrentHashMap())
}

fun checkElementsNotNull(objArr: Array<out Any?>?, i: Int) {
    for (i2 in 0 until i) {
        checkElementNotNull(objArr!!.get(i2), i2)
    }
}

fun unmodifiableList(list: MutableList<*>?): MutableList<*>? {
    return if (list is ImmutableList<*>) list.reverse() else if (list is ReversedListView<*>) list.forwardList else if (list is RandomAccess) RandomAccessReversedListView(
        list as List<Any?>
    ) else ReversedListView(list)
}

fun pollNext(it: MutableIterator<*>?): Any? {
    if (!it!!.hasNext()) {
        return null
    }
    val next = it.next()
    it.remove()
    return next
}

fun clearIterator(it: MutableIterator<*>?) {
    Checks.checkNotNull(it)
    while (it!!.hasNext()) {
        it.next()
        it.remove()
    }
}

fun nextOrNull(it: Iterator<*>): Any? {
    if (it.hasNext()) {
        return it.next()
    }
    return null
}

fun removeAllIterator(set: MutableSet<*>, it: Iterator<*>?): Boolean {
    var z = false
    while (it!!.hasNext()) {
        z = set.remove(it.next()) or z
    }
    return z
}

@Throws(IOException::class)
fun writeMultimap(multimap: MultimapBase?, objectOutputStream: ObjectOutputStream?) {
    objectOutputStream!!.writeInt(multimap!!.asMap().size)
    val it = multimap.asMap().entries.iterator()
    while (it.hasNext()) {
        val entry = it.next()
        objectOutputStream.writeObject(entry.key)
        val values = entry.value as Collection<*>
        objectOutputStream.writeInt(values.size)
        val it2: Iterator<*> = values.iterator()
        while (it2.hasNext()) {
            objectOutputStream.writeObject(it2.next())
        }
    }
}

fun copyOfNullable(objArr: Array<Any?>?, i: Int): Array<Any?> {
    val objArr2 =
        if (objArr!!.isEmpty()) objArr else Arrays.copyOf(
            objArr,
            0
        )
    return Arrays.copyOf(objArr2, i)
}

fun sumOfHashCodes(set: MutableSet<*>): Int {
    val it: Iterator<*> = set.iterator()
    var i = 0
    while (it.hasNext()) {
        val next = it.next()
        i += if (next == null) 0 else next.hashCode()
    }
    return i
}

fun iteratorOf(collection: CountingCollection?): Iterator<*> {
    return CountingIterator(collection!!, collection.entrySet().iterator())
}
