/*
 * One instance per cache folder, and every method locks it. Values stay in a memory map until
 * persist serializes one to a file named by its key. getAsObject checks memory first, then reads
 * that file and keeps the result in memory. remove and clear drop both copies.
 */
package lib.core.storage.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Objects kept under a key: put keeps one in memory, persist writes it to the app's cache folder,
 * and getAsObject finds it in memory or, after a restart, on disk (null when there is none).
 */
public class DiskCache {

    private static DiskCache instance;

    private final File dir;
    private final Map<String, Serializable> memory = new HashMap<>();

    private DiskCache(File dir) {
        this.dir = dir;
    }

    public static synchronized DiskCache get(Context context) {
        File dir = new File(context.getCacheDir(), "disk_cache");
        // When the context gives a different cache folder, a new instance with an empty memory map
        // replaces the old one.
        if (instance == null || !instance.dir.equals(dir)) {
            dir.mkdirs();
            instance = new DiskCache(dir);
        }
        return instance;
    }

    public synchronized void put(String key, Serializable value) {
        // Nothing reaches disk until persist is called with this key.
        memory.put(key, value);
    }

    public synchronized void persist(String key) {
        Serializable value = memory.get(key);
        // A key never put, or already removed, writes nothing, and any older file under that key
        // stays.
        if (value == null) {
            return;
        }
        // The key is used as the file name, so it must be a valid name in that folder; a write
        // error is only printed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void remove(String key) {
        memory.remove(key);
        new File(dir, key).delete();
    }

    public synchronized void clear() {
        memory.clear();
        // listFiles gives null when the folder cannot be listed, and then only memory is cleared.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public synchronized Object getAsObject(String key) {
        Serializable value = memory.get(key);
        if (value != null) {
            return value;
        }
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            value = (Serializable) in.readObject();
            // The value read is kept in memory, so later reads of this key skip the disk.
            memory.put(key, value);
            return value;
        } catch (IOException | ClassNotFoundException e) {
            // An unreadable file, or a stored class that cannot be found, gives null, as if
            // nothing were stored.
            return null;
        }
    }
}
