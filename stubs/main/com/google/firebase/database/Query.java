/*
 * Stand-in for Firebase Realtime Database's Query (com.google.firebase:firebase-database), which Maven
 * Central does not serve (not the real SDK): a place in the stand-in's tree, with the order, start and
 * limit its children are read with.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase m_db;
    final String m_path;
    private String m_orderBy;
    private Double m_startAt;
    private Integer m_limitToLast;

    Query(FirebaseDatabase db, String path) {
        m_db = db;
        m_path = path;
    }

    private Query copy() {
        Query q = new Query(m_db, m_path);
        q.m_orderBy = m_orderBy;
        q.m_startAt = m_startAt;
        q.m_limitToLast = m_limitToLast;
        return q;
    }

    public Query orderByChild(String path) {
        Query q = copy();
        q.m_orderBy = path;
        return q;
    }

    public Query startAt(double value) {
        Query q = copy();
        q.m_startAt = value;
        return q;
    }

    public Query limitToLast(int limit) {
        Query q = copy();
        q.m_limitToLast = limit;
        return q;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(m_db, m_path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        m_db.register(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        m_db.register(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        m_db.register(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        m_db.unregister(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        m_db.unregister(listener);
    }

    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        List<String> parts = FirebaseDatabase.segments(m_path);
        String key = parts.isEmpty() ? null : parts.get(parts.size() - 1);
        Object value = DataSnapshot.copy(m_db.read(m_path));
        if (!(value instanceof Map) || (m_orderBy == null && m_startAt == null && m_limitToLast == null)) {
            return new DataSnapshot(key, value);
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
        if (m_orderBy != null) {
            children.sort((a, b) -> Double.compare(order(a.getValue()), order(b.getValue())));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> child : children) {
            if (m_startAt == null || order(child.getValue()) >= m_startAt) {
                kept.add(child);
            }
        }
        // With no orderByChild the children keep the tree's insertion order, so limitToLast keeps
        // the ones written last, where Firebase orders them by key.
        int from = m_limitToLast == null ? 0 : Math.max(0, kept.size() - m_limitToLast);
        for (Map.Entry<String, Object> child : kept.subList(from, kept.size())) {
            out.put(child.getKey(), child.getValue());
        }
        return new DataSnapshot(key, out.isEmpty() ? null : out);
    }

    private double order(Object child) {
        Object v = child;
        if (m_orderBy != null) {
            for (String part : FirebaseDatabase.segments(m_orderBy)) {
                v = v instanceof Map ? ((Map<?, ?>) v).get(part) : null;
            }
        }
        // Children without a number at the ordered path all sort first and alike, while Firebase
        // orders null, then false, true, numbers, strings and maps, breaking ties by key.
        return v instanceof Number ? ((Number) v).doubleValue() : Double.NEGATIVE_INFINITY;
    }
}
