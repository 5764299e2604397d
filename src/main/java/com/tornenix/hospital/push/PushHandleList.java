/*
 * Static registry that maps push type ids to handler classes in one SparseArray, with each access
 * synchronized on that array. getPushHandle creates a fresh handler instance on every lookup
 * through its no-argument constructor.
 */
package com.tornenix.hospital.push;

import android.util.SparseArray;

class PushHandleList {

    private static final SparseArray<Class<Object>> handleList=new SparseArray<Class<Object>>();

    public static SparseArray<Class<Object>> getPushHandleList(){
        return handleList;
    }

    public static void add(int type,Class<Object> h){
        SparseArray<Class<Object>> ls=getPushHandleList();
        synchronized (ls){
            // append is quick for ascending keys but still replaces an existing entry, so a
            // duplicate id keeps the last class.
            ls.append(type,h);
        }
    }

    public static void remove(int type){
        SparseArray<Class<Object>> ls=getPushHandleList();
        synchronized (ls){
            ls.remove(type);
        }
    }

    public static PushHandle<Object> getPushHandle(int type){
        SparseArray<Class<Object>> ls=getPushHandleList();
        synchronized (ls){
            try {
                return (PushHandle) ls.get(type).newInstance();
            } catch (InstantiationException e) {
                // An instantiation or access failure is printed and gives null.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
