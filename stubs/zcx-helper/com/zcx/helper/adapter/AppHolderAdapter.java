// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zcx.helper.bound.BoundViewHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List/grid adapter whose rows are drawn by holders of the class given as the second type
 * argument H (built with the adapter, laid out from resourceId(), scaled and bound).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AppHolderAdapter<T, H extends AppHolderAdapter.ViewHolder<T>> extends BaseAdapter {

    public Context context;

    protected List<T> list = new ArrayList<>();

    private Class<?> holderClass;

    public AppHolderAdapter(Context context) {
        this.context = context;
    }

    public void setList(List list) {
        this.list = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder = convertView == null ? null : (ViewHolder<T>) convertView.getTag();
        if (holder == null) {
            holder = newHolder();
            Context c = context != null ? context : parent.getContext();
            convertView = LayoutInflater.from(c).inflate(holder.resourceId(), parent, false);
            if (convertView instanceof ViewGroup) {
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);
            }
            BoundViewHelper.bind(holder, convertView);
            convertView.setTag(holder);
        }
        holder.load(context != null ? context : parent.getContext(), position, convertView, list.get(position));
        return convertView;
    }

    private ViewHolder<T> newHolder() {
        try {
            if (holderClass == null) {
                holderClass = resolveHolderClass();
            }
            for (Constructor<?> ctor : holderClass.getDeclaredConstructors()) {
                Class<?>[] p = ctor.getParameterTypes();
                if (p.length == 1 && p[0].isInstance(this)) {
                    ctor.setAccessible(true);
                    return (ViewHolder<T>) ctor.newInstance(this);
                }
                if (p.length == 2 && p[1].isInstance(this) && holderClass.getEnclosingClass() != null
                        && p[0].isInstance(this)) {
                    ctor.setAccessible(true);
                    return (ViewHolder<T>) ctor.newInstance(this, this);
                }
            }
            throw new NoSuchMethodException(holderClass.getName() + "(AppHolderAdapter)");
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("cannot create the holder of " + getClass().getName(), e);
        }
    }

    /** The class bound to the type parameter H along the subclass chain. */
    private Class<?> resolveHolderClass() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = getClass(); c != null && c != AppHolderAdapter.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = c.getSuperclass().getTypeParameters();
                for (int i = 0; i < args.length && i < vars.length; i++) {
                    Type a = args[i];
                    while (a instanceof TypeVariable && bound.containsKey(a)) {
                        a = bound.get(a);
                    }
                    bound.put(vars[i], a);
                }
            }
        }
        Type h = bound.get(AppHolderAdapter.class.getTypeParameters()[1]);
        if (h instanceof ParameterizedType) {
            h = ((ParameterizedType) h).getRawType();
        }
        if (h instanceof Class) {
            return (Class<?>) h;
        }
        throw new IllegalStateException(getClass().getName() + " does not name its holder class");
    }

    /** Holder of one row: resourceId() is its layout, load binds an item. */
    public static abstract class ViewHolder<T> {

        public AppHolderAdapter appHolderAdapter;

        protected ViewHolder(AppHolderAdapter adapter) {
            this.appHolderAdapter = adapter;
        }

        protected abstract int resourceId();

        protected abstract void load(Context context, int position, View view, T t);
    }
}
