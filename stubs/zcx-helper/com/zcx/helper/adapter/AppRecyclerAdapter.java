// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zcx.helper.bound.BoundViewHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over a list of items of several classes: addItemHolder binds an item class
 * to a ViewHolder class, whose resourceId() layout is inflated (and scaled) for the item's rows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AppRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    /** What the adapter was built with: an activity, a fragment or a context. */
    public Object object;

    public Context context;

    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<Class<?>> holderClasses = new ArrayList<>();
    private final Map<Class<?>, Integer> layouts = new HashMap<>();

    private List list = new ArrayList();

    public AppRecyclerAdapter(Object object) {
        this.object = object;
        this.context = contextOf(object);
    }

    private static Context contextOf(Object object) {
        if (object instanceof Context) {
            return (Context) object;
        }
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        }
        if (object instanceof View) {
            return ((View) object).getContext();
        }
        return null;
    }

    /** Rows whose item is of class itemClass are drawn by a holder of class holderClass. */
    public void addItemHolder(Class<?> itemClass, Class<? extends ViewHolder> holderClass) {
        itemClasses.add(itemClass);
        holderClasses.add(holderClass);
    }

    public void setList(List list) {
        this.list = list != null ? list : new ArrayList();
        notifyDataSetChanged();
    }

    public List getList() {
        return list;
    }

    /**
     * Hands the items of the callback's type argument to it: onItemList gets them all (if any),
     * onItem the one at the callback's index (if it was built with one and it exists).
     */
    public <T> void getItem(GetItemCallBack<T> callBack) {
        Class<?> type = Object.class;
        Type t = callBack.getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                type = (Class<?>) arg;
            } else if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                type = (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        List<T> found = new ArrayList<>();
        for (Object o : list) {
            if (type.isInstance(o)) {
                found.add((T) o);
            }
        }
        if (callBack.index >= 0) {
            if (callBack.index < found.size()) {
                callBack.onItem(found.get(callBack.index));
            }
        } else if (!found.isEmpty()) {
            callBack.onItemList(found);
        }
    }

    public RecyclerView.LayoutManager verticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public RecyclerView.LayoutManager horizontalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = list.get(position);
        if (item == null) {
            return -1;
        }
        int i = itemClasses.indexOf(item.getClass());
        if (i >= 0) {
            return i;
        }
        for (i = 0; i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isInstance(item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = context != null ? context : parent.getContext();
        if (context == null) {
            context = c;
        }
        if (viewType < 0 || viewType >= holderClasses.size()) {
            return new Blank(this, c, new View(c));
        }
        Class<?> holderClass = holderClasses.get(viewType);
        try {
            Integer layout = layouts.get(holderClass);
            if (layout == null) {
                layout = newHolder(holderClass, c, new View(c)).resourceId();
                layouts.put(holderClass, layout);
            }
            View view = LayoutInflater.from(c).inflate(layout, parent, false);
            if (view instanceof ViewGroup) {
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
            }
            ViewHolder holder = newHolder(holderClass, c, view);
            BoundViewHelper.bind(holder, view);
            if (holder instanceof CarGoodViewHolder && !((CarGoodViewHolder) holder).reuse()) {
                holder.setIsRecyclable(false);
            }
            return holder;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    private ViewHolder newHolder(Class<?> holderClass, Context c, View view) throws Exception {
        for (Constructor<?> ctor : holderClass.getDeclaredConstructors()) {
            Class<?>[] p = ctor.getParameterTypes();
            Object[] args = new Object[p.length];
            boolean ok = p.length >= 3;
            for (int i = 0; ok && i < p.length; i++) {
                if (p[i] == View.class) {
                    args[i] = view;
                } else if (p[i] == Context.class || p[i] == Activity.class && c instanceof Activity) {
                    args[i] = c;
                } else if (p[i].isInstance(this)) {
                    args[i] = this;
                } else if (object != null && p[i].isInstance(object)) {
                    args[i] = object;
                } else {
                    ok = false;
                }
            }
            if (ok) {
                ctor.setAccessible(true);
                return (ViewHolder) ctor.newInstance(args);
            }
        }
        throw new NoSuchMethodException(holderClass.getName() + "(AppRecyclerAdapter, Context, View)");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.load(position, list.get(position));
    }

    /** Row of an item whose class has no holder: an empty view. */
    private static final class Blank extends ViewHolder<Object> {
        Blank(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
            Log.w("AppRecyclerAdapter", "no holder registered for an item of " + adapter.getClass().getName());
        }

        @Override
        public void load(int position, Object o) {
        }

        @Override
        public int resourceId() {
            return 0;
        }
    }

    /** Receives the adapter's items of type T (see getItem). */
    public static abstract class GetItemCallBack<T> {

        final int index;

        public GetItemCallBack() {
            this(-1);
        }

        public GetItemCallBack(int index) {
            this.index = index;
        }

        public void onItem(T t) {
        }

        public void onItemList(List<T> list) {
        }
    }
}
