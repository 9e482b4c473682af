/*
 * Describes a serializable type as parallel per-element arrays of names, child descriptors,
 * annotation lists and optional flags, all copied from a DescriptorBuilder at construction.
 * Position i in every array refers to the same element. A name-to-position map lets callers look
 * up an element by name through d. Equality checks the serial name, type parameters, element count
 * and each child's serial name and kind. The hash is computed once, on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GeneratedSerialDescriptor implements SerialDescriptor, ElementNamesHolder {
    public final List annotations;
    public final SerialDescriptor[] elementDescriptors;
    public final int elementCount;
    public final List[] elementAnnotations;
    /**
     * Set form of the element names, built from the same builder list as elementNames.
     */
    public final HashSet elementNameSet;
    /**
     * Maps each element name to its position; d looks names up here.
     */
    public final Map indexByName;
    public final String[] elementNames;
    /**
     * Computes the hash on first access and then returns the stored value.
     */
    public final LazyScope hashLazy;
    public final String serialName;
    public final SerialDescriptor[] typeParameterDescriptors;
    public final boolean[] elementOptional;
    public final SerialKindType kind;

    /**
     * The builder's lists must have matching lengths and order, since the arrays built from them
     * are read with the same index.
     */
    public GeneratedSerialDescriptor(String serialName, SerialKindType kind, int i, List typeParameters, DescriptorBuilder c) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = i;
        this.annotations = c.b;
        ArrayList arrayList = c.c;
        this.elementNameSet = ListUtils.X1(arrayList);
        this.elementNames = (String[]) arrayList.toArray(new String[0]);
        this.elementDescriptors = DescriptorArrays.q(c.e);
        this.elementAnnotations = (List[]) c.f.toArray(new List[0]);
        Collection collection = c.g;
        // Copies the Boolean flags into a primitive array in iteration order, so
        // elementOptional[i] belongs to element i. A null flag would throw while unboxing.
        boolean[] zArr = new boolean[collection.size()];
        Iterator it = collection.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            zArr[i2] = ((Boolean) it.next()).booleanValue();
            i2++;
        }
        this.elementOptional = zArr;
        String[] strArr = this.elementNames;
        strArr.getClass();
        // Pairs each name with its position and turns the pairs into the lookup map. For example,
        // names ["id", "title"] give id→0 and title→1.
        IndexedElements indexedElements = new IndexedElements(new ArrayIteratorFactory(strArr, (byte) 1), (byte) 0);
        ArrayList arrayList2 = new ArrayList(CollectionUtils.Z0(indexedElements, 10));
        Iterator it2 = indexedElements.iterator();
        while (true) {
            IndexedIterator indexedIterator = (IndexedIterator) it2;
            if (!((Iterator) indexedIterator.n).hasNext()) {
                break;
            }
            IndexedValue indexedValue = (IndexedValue) indexedIterator.next();
            arrayList2.add(new EpisodeKey(indexedValue.b, indexedValue.a));
        }
        this.indexByName = Maps.c0(arrayList2);
        this.typeParameterDescriptors = DescriptorArrays.q(typeParameters);
        this.hashLazy = new LazyScope(new SharedProvider(this, (byte) 8));
    }

    @Override
    public final String a() {
        return this.serialName;
    }

    @Override
    public final Set b() {
        return this.elementNameSet;
    }

    /**
     * Returns the element's position, or -3 when the name is not one of the elements. A null name
     * throws at the getClass check.
     */
    @Override
    public final int d(String str) {
        str.getClass();
        Integer num = (Integer) this.indexByName.get(str);
        if (num != null) {
            return num.intValue();
        }
        return -3;
    }

    @Override
    public final int e() {
        return this.elementCount;
    }

    /**
     * Both sides must be GeneratedSerialDescriptor instances. Element names, annotations and
     * optional flags are not compared. Children are matched only by their serial name and kind,
     * through ChannelUtils.m, and not compared in full.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GeneratedSerialDescriptor) {
                SerialDescriptor serialDescriptor = (SerialDescriptor) other;
                if (this.serialName.equals(serialDescriptor.a())) {
                    if (Arrays.equals(this.typeParameterDescriptors, ((GeneratedSerialDescriptor) other).typeParameterDescriptors) && this.elementCount == serialDescriptor.e()) {
                        int i = this.elementCount;
                        for (int i3 = 0; i3 < i; i3++) {
                            if (!ChannelUtils.m(this.elementDescriptors[i3].a(), serialDescriptor.h(i3).a()) || !ChannelUtils.m(this.elementDescriptors[i3].m(), serialDescriptor.h(i3).m())) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String f(int i) {
        return this.elementNames[i];
    }

    @Override
    public final List g(int i) {
        return this.elementAnnotations[i];
    }

    @Override
    public final List getAnnotations() {
        return this.annotations;
    }

    @Override
    public final SerialDescriptor h(int i) {
        return this.elementDescriptors[i];
    }

    /**
     * Reads the value that hashLazy computes once from this descriptor.
     */
    @Override
    public final int hashCode() {
        return ((Number) this.hashLazy.getValue()).intValue();
    }

    /**
     * Reads the optional flag copied from the builder for element i; an index outside
     * 0..elementCount-1 throws.
     */
    @Override
    public final boolean i(int i) {
        return this.elementOptional[i];
    }

    @Override
    public final SerialKindType m() {
        return this.kind;
    }

    @Override
    public final String toString() {
        return ComposeState.Q(this);
    }
}
