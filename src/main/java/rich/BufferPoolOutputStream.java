/*
 * A ByteArrayOutputStream whose backing array is borrowed from a ByteArrayPool, grown by swapping
 * in a larger pooled array, and handed back to the pool on close or finalization.
 */
package rich;

import java.io.ByteArrayOutputStream;

public class BufferPoolOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public BufferPoolOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // Asks the pool for at least 256 bytes, so a requested size of 10 still borrows a 256-byte
        // array.
        buf = pool.getBuf(Math.max(size,256));
    }

    @Override
    public void close() {
        // The array goes back to the pool before the field is nulled; writing after close would
        // then hit the null buffer.
        pool.returnBuf(buf);
        this.buf = null;
        try {
            super.close();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void finalize() {
        this.pool.returnBuf(this.buf);
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) {
        // Growing here first means the superclass write always finds room and never grows the
        // array itself.
        this.ensureCapacity(len);
        super.write(b, off, len);
    }

    @Override
    public synchronized void write(int b) {
        this.ensureCapacity(1);
        super.write(b);
    }


    public final void ensureCapacity(int len) {
        if (this.count + len > buf.length) {
            // Asks for twice the needed size, for example count 300 plus len 100 requests 800
            // bytes, copies only the count bytes written, and returns the old array.
            byte[] newValue = pool.getBuf((this.count + len) * 2);
            System.arraycopy(buf, 0, newValue, 0, this.count);
            pool.returnBuf(buf);
            buf = newValue;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
