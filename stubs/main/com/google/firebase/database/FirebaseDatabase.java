/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven Central
 * does not serve (not the real SDK; no server). Each app's database is a tree of values held in this
 * process: references write into it, and listeners hear what is there when they are added and each
 * change after, on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static final Map<FirebaseApp, FirebaseDatabase> s_instances = new HashMap<>();

    private final Map<String, Object> m_root = new LinkedHashMap<>();
    private final List<Registration> m_registrations = new ArrayList<>();
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private long m_pushCount;

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        FirebaseDatabase db = s_instances.get(app);
        if (db == null) {
            s_instances.put(app, db = new FirebaseDatabase());
        }
        return db;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    // ---- the tree

    synchronized Object read(String path) {
        Object node = m_root;
        for (String part : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        List<String> parts = segments(path);
        if (parts.isEmpty()) {
            m_root.clear();
            if (value instanceof Map) {
                m_root.putAll((Map<String, Object>) value);
            }
        } else {
            Map<String, Object> node = m_root;
            for (String part : parts.subList(0, parts.size() - 1)) {
                Object next = node.get(part);
                if (!(next instanceof Map)) {
                    node.put(part, next = new LinkedHashMap<String, Object>());
                }
                node = (Map<String, Object>) next;
            }
            String key = parts.get(parts.size() - 1);
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
        }
        changed();
    }

    /**
     * The key is a dash, the 13-digit millisecond time and a 6-digit counter, all digits, while
     * Firebase's push ids draw on a 64-character alphabet and end in random characters.
     */
    synchronized String nextPushKey() {
        // time-ordered keys, as the real push ids are
        return String.format("-%013d%06d", System.currentTimeMillis(), m_pushCount++);
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                out.add(part);
            }
        }
        return out;
    }

    // ---- listeners

    synchronized void register(Query query, Object listener, boolean once) {
        Registration r = new Registration(query, listener, once);
        m_registrations.add(r);
        m_handler.post(() -> deliver(r));
    }

    synchronized void unregister(Object listener) {
        m_registrations.removeIf(r -> r.listener == listener);
    }

    private synchronized void changed() {
        for (Registration r : new ArrayList<>(m_registrations)) {
            m_handler.post(() -> deliver(r));
        }
    }

    /**
     * Nothing here ever calls onCancelled or onChildMoved, while Firebase calls onCancelled when a
     * read is refused and onChildMoved when a child's place in the order changes.
     */
    private void deliver(Registration r) {
        DataSnapshot now;
        synchronized (this) {
            if (!m_registrations.contains(r)) {
                return;
            }
            if (r.once) {
                m_registrations.remove(r);
            }
            now = r.query.snapshot();
        }
        if (r.listener instanceof ValueEventListener) {
            if (r.delivered && Objects.equals(r.last, now.getValue())) {
                return;
            }
            r.delivered = true;
            r.last = now.getValue();
            ((ValueEventListener) r.listener).onDataChange(now);
            return;
        }
        ChildEventListener listener = (ChildEventListener) r.listener;
        Map<String, Object> seen = r.children;
        Map<String, Object> current = new LinkedHashMap<>();
        String previous = null;
        for (DataSnapshot child : now.getChildren()) {
            current.put(child.getKey(), child.getValue());
            if (!seen.containsKey(child.getKey())) {
                listener.onChildAdded(child, previous);
            } else if (!Objects.equals(seen.get(child.getKey()), child.getValue())) {
                listener.onChildChanged(child, previous);
            }
            previous = child.getKey();
        }
        for (Map.Entry<String, Object> old : seen.entrySet()) {
            if (!current.containsKey(old.getKey())) {
                listener.onChildRemoved(new DataSnapshot(old.getKey(), old.getValue()));
            }
        }
        r.children = current;
    }

    private static class Registration {
        final Query query;
        final Object listener;
        final boolean once;
        boolean delivered;
        Object last;
        Map<String, Object> children = new LinkedHashMap<>();

        Registration(Query query, Object listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
