package rich;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ByteArrayPool {

    // This comparator sorts the buffers by size.
    public static final Comparator<byte[]> LENGTH_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhsBuffer, byte[] rhsBuffer) {
            // Orders buffers by ascending length. Array lengths are never negative, so the
            // subtraction cannot overflow.
            return lhsBuffer.length - rhsBuffer.length;
        }
    };

    /**
     * The buffer pool, arranged both by last use and by buffer size
     */
    public List<byte[]> insertionOrder = new LinkedList<>();
    public List<byte[]> bySize = new ArrayList<>(64);

    /**
     * The total size of the buffers in the pool.
     */
    public int totalSize = 0;

    /**
     * The maximum aggregate size of the buffers in the pool. Old buffers are discarded to stay under this limit.
     */
    public final int maxSize;

    public ByteArrayPool(int sizeLimit) {
        maxSize = sizeLimit;
    }

    /**
     * Returns a buffer from the pool if one is available in the requested size, or allocates a new one if a pooled
     * one is not available.
     *
     * @param size the minimum size of the returned buffer.
     * @return a byte[] buffer of 'size' or greater.
     */
    public synchronized byte[] getBuf(int size) {
        int i = 0;
        byte[] buf;
        // bySize is kept in ascending length order, so the first match is the smallest pooled
        // buffer of at least size bytes.
        while (i < bySize.size()) {
            buf = bySize.get(i);
            if (buf.length >= size) {
                totalSize -= buf.length;
                bySize.remove(i);
                // Both lists and totalSize must always describe the same set of buffers, so a
                // removal from one is matched in the other.
                insertionOrder.remove(buf);
                return buf;
            }
            i++;
        }
        return new byte[size];
    }

    /**
     * Returns the buffer to the pool.
     */
    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > maxSize) {
            return;
        }
        insertionOrder.add(buf);
        int pos = Collections.binarySearch(bySize, buf, LENGTH_COMPARATOR);
        if (pos < 0) {
            // Converts binarySearch's encoded insertion point back to an index. For example, -3
            // becomes 2. An equal-length hit keeps its found index, so the order still holds.
            pos = -pos - 1;
        }
        bySize.add(pos, buf);
        totalSize += buf.length;
        trim();
    }

    /**
     * Removes buffers from the pool until it is under its size limit.
     */
    public final synchronized void trim() {
        while (totalSize > maxSize) {
            // Evicts the longest-held buffer first. List.remove(Object) matches arrays by
            // identity, so only that exact buffer leaves bySize.
            byte[] buf = insertionOrder.remove(0);
            bySize.remove(buf);
            totalSize -= buf.length;
        }
    }
}
