/*
 * Resolves classes, fields, methods and Android resources by name at runtime, and launches
 * activities from a class path. The class-path helpers share one pattern: load the class with
 * Class.forName, build a fresh instance through its no-argument constructor (public first, then
 * any declared one), make the member accessible, then read, write or invoke it on that instance.
 * No state carries over between calls. The Object overloads work on an instance the caller already
 * holds. Activity launches pass their extras through putExtra, which maps each value to the
 * matching typed Intent extra.
 */
package com.miretix.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtil {

    /****************************************************
     *******根据路径，启动activity
     ****************************************************/
    public static void gotoActivity(Context con, String actPath) throws ClassNotFoundException {
        Class<?>cls;
        // Class.forName initializes the class and throws ClassNotFoundException unless actPath is
        // a fully qualified class name; the Intent carries no extras.
        cls=Class.forName(actPath);
        con.startActivity(new Intent(con,cls));
    }
    /****************************************************
     *******根据路径，启动activity，通过extras传值
     ****************************************************/
    public static void gotoActivity(Context con,String actPath,HashMap<String, Object>param) throws ClassNotFoundException{
        Class<?>cls;
        cls=Class.forName(actPath);
        Intent intent=new Intent(con,cls);
        // A null or empty map skips putExtra, so the Intent goes out bare.
        if(param!=null&&param.size()>0){
            putExtra(intent, param);
        }
        con.startActivity(intent);
    }
    /****************************************************
     *******获取类的对应属性值
     ****************************************************/
    public static Object getParam(String clsPath,String param)throws Exception{
        Class<?>cls;
        Constructor<?>constructor;
        Object obj;
        Field field;

        cls=Class.forName(clsPath);
        // getConstructor finds only a public no-argument constructor; the fallback also finds a
        // private or package one, and if neither exists the second NoSuchMethodException reaches
        // the caller.
        try {
            constructor=cls.getConstructor();
        }catch (NoSuchMethodException e){
            constructor=cls.getDeclaredConstructor();
        }
        // Needed for the non-public fallback; without it newInstance throws
        // IllegalAccessException.
        constructor.setAccessible(true);
        obj=constructor.newInstance();
        // getDeclaredField searches only this class, not its superclasses, so an inherited field
        // raises NoSuchFieldException.
        field=cls.getDeclaredField(param);
        field.setAccessible(true);
        return field.get(obj);
    }
    /****************************************************
     *******获取类的静态属性值
     ****************************************************/
    public static Object getStaticParam(String clsPath,String param)throws Exception{
        Class<?>cls;
        Field field;
        cls=Class.forName(clsPath);
        field=cls.getDeclaredField(param);
        field.setAccessible(true);
        // For a static field Field.get ignores its instance argument, so the name string passed
        // here has no effect on the value read.
        return field.get(field.getName());
    }

    /******************************************************************
     *******获取类中的静态常量
     *****************************************************************/
    public static HashMap<String,Object> getStaticParams(String clsPath)throws Exception{
        HashMap<String,Object> map=new HashMap<String, Object>();
        Class<?>cls;

        cls=Class.forName(clsPath);
        Field[] fields=cls.getDeclaredFields();
        for(Field f:fields){
            // Each value is read with the field's own name in the instance slot, which Field.get
            // ignores for static fields.
            f.setAccessible(true);
            map.put(f.getName(), f.get(f.getName()));
        }
        return map;
    }
    //获取类的属性
        public static HashMap<String,Object> getParams(String clsPath)throws Exception{
            HashMap<String,Object> map=new HashMap<String, Object>();
            Class<?>cls;
            Constructor<?>constructor;
            Object obj;

            cls=Class.forName(clsPath);
            try {
                constructor=cls.getConstructor();
            }catch (NoSuchMethodException e){
                constructor=cls.getDeclaredConstructor();
            }
            constructor.setAccessible(true);
            // Values come from a freshly constructed object, so they are whatever the constructor
            // and initializers left, not those of any existing instance.
            obj=constructor.newInstance();
            // Only fields declared in this class are listed, static ones included; keys cannot
            // collide because one class cannot declare two fields with the same name.
            Field[] fields=cls.getDeclaredFields();
            for(Field f:fields){
                f.setAccessible(true);
                map.put(f.getName(), f.get(obj));
            }
        return map;
            }

    /****************************************************
     *******修改类的对应属性值
     ****************************************************/
    public static Object setParam(String clsPath,String param,Object paramValue)throws Exception{
        Class<?>cls;
        Constructor<?>constructor;
        Object obj;
        Field field;

        cls=Class.forName(clsPath);
        try {
            constructor=cls.getConstructor();
        }catch (NoSuchMethodException e){
            constructor=cls.getDeclaredConstructor();
        }
        constructor.setAccessible(true);
        obj=constructor.newInstance();
        // The value is set on a new instance, which is returned to the caller.
        field=cls.getDeclaredField(param);
        field.setAccessible(true);
        // Field.set unboxes wrappers for primitive fields, so an Integer can fill an int field; a
        // mismatched type throws IllegalArgumentException.
        field.set(obj, paramValue);
        return obj;
    }
    /****************************************************
     *******修改类的静态属性值
     ****************************************************/
    public static void setStaticParam(String clsPath,String param,Object paramValue)throws Exception{
        Class<?>cls;
        Field field;

        cls=Class.forName(clsPath);
        field=cls.getDeclaredField(param);
        field.setAccessible(true);
        // The param string sits in the instance slot, which Field.set ignores for static fields,
        // so the new value is seen class-wide.
        field.set(param, paramValue);
    }
    /****************************************************
     *******获取对象的属性值
     ****************************************************/
    public static Object getParam(Object o,String paramName)throws Exception{

        // getClass gives the runtime type, and a field declared only in a superclass is not found.
        Field field=o.getClass().getDeclaredField(paramName);
        field.setAccessible(true);
        return field.get(o);
    }

    /****************************************************
     *******取调用类的方法的返回值(有参方法)
     ****************************************************/
    public static Object invokeMethod(String clsPath,String methodName,Class<?>[]paramType,Object[]objects)throws Exception{
        Class<?>cls;
        Constructor<?>constructor;
        Object obj;
        Method method;
        cls=Class.forName(clsPath);
        try {
            constructor=cls.getConstructor();
        }catch (NoSuchMethodException e){
            constructor=cls.getDeclaredConstructor();
        }
        constructor.setAccessible(true);
        obj=constructor.newInstance();
        // paramType must match the declared parameter types exactly, e.g. int.class rather than
        // Integer.class for an int parameter; objects supplies the arguments in that same order.
        method=cls.getDeclaredMethod(methodName, paramType);
        method.setAccessible(true);
        // An exception thrown by the target method arrives wrapped in InvocationTargetException.
        return method.invoke(obj, objects);
    }
    /****************************************************
     *******取调用类的方法的返回值(无参方法)
     ****************************************************/
    public static Object invokeMethod(String clsPath,String methodName)throws Exception{
        Class<?>cls;
        Constructor<?>constructor;
        Object obj;
        Method method;
        cls=Class.forName(clsPath);
        try {
            constructor=cls.getConstructor();
        }catch (NoSuchMethodException e){
            constructor=cls.getDeclaredConstructor();
        }
        constructor.setAccessible(true);
        obj=constructor.newInstance();
        // Only a method with no parameters, declared in this class itself, matches.
        method=cls.getDeclaredMethod(methodName);
        method.setAccessible(true);
        return method.invoke(obj);
    }

    //取调用对象的方法的返回值(无参方法)
    public static Object invokeMethod(Object object,String methodName)throws Exception{
        // The lookup covers the runtime class only; inherited methods are not found.
        Method method=object.getClass().getDeclaredMethod(methodName);
        method.setAccessible(true);
        return method.invoke(object);
    }
    //取调用对象的方法的返回值(有参方法)
    public static Object invokeMethod(Object object,String methodName,Class<?>[]paramType,Object[]objects)throws Exception{
        Method method=object.getClass().getDeclaredMethod(methodName,paramType);
        method.setAccessible(true);
        return method.invoke(object, objects);
    }
    //获取常量名
    public static String getFieldName(Class<?>cls,Object obj){
        Field[] fields=cls.getDeclaredFields();
        for(Field field:fields){
            String name;
            Object object;
            field.setAccessible(true);
            name=field.getName();
            try{
                // The name string in the instance slot is ignored when the field is static.
                object=field.get(name);
                if(object==null||obj==null){
                    return "";
                }
                // Matching is by hash code, so the first field in getDeclaredFields order whose
                // value hashes like obj wins, even if the two values are not equal.
                if(object.hashCode()==obj.hashCode())
                    return name;
            }catch(IllegalAccessException e){
                e.printStackTrace();
            }
        }
        // An empty string also signals that no field matched.
        return "";
    }
    //获取常量值
    public static ArrayList<Object> getFieldValues(Class<?> cls){
        ArrayList<Object> al=new ArrayList<Object>();
        Field[] fields=cls.getDeclaredFields();
        // Values keep getDeclaredFields order; a field that throws IllegalAccessException is
        // skipped after its stack trace is printed, so the list can be shorter than the field
        // count.
        for(Field field:fields){
            String name;
            Object object;
            field.setAccessible(true);
            name=field.getName();
            try{
                object=field.get(name);
                al.add(object);
            }catch(IllegalAccessException e){
                e.printStackTrace();
            }
        }
        return al;
    }
    //遍历包下声明了Annotation的类
    public static ArrayList<Class<?>> getAnnotationClass(Context ctx,String packageName,Class<? extends Annotation> annotation){
        ArrayList<Class<?>>list=new ArrayList<Class<?>>();
        try {
            // The cast expects the thread's context loader to be a PathClassLoader; any other
            // loader throws ClassCastException, which the catch below swallows.
            PathClassLoader ploader=(PathClassLoader)Thread.currentThread().getContextClassLoader();
            // Opens the app's own package file and enumerates every class name in its dex entries.
            DexFile dfile=new DexFile(ctx.getPackageResourcePath());
            Enumeration<String> enumration=dfile.entries();

            while(enumration.hasMoreElements()){
                Class<?>cls;
                String name=enumration.nextElement();
                // Matching is by substring, so a packageName of com.a also accepts com.ab.X and
                // any class whose name contains it anywhere.
                if(!name.contains(packageName))continue;
                // Loading with initialize set to true runs the static initializers of each matched
                // class.
                cls=Class.forName(name, true, ploader);
                Annotation annotation2=cls.getAnnotation(annotation);
                if(annotation2!=null){
                    list.add(cls);
                }
            }
        } catch (Exception e) {
            // Any exception ends the whole scan, and the classes found up to that point are
            // returned.
            e.printStackTrace();
        }
        return list;
    }
    public static ArrayList<Integer> getAllResId(Class<?>cls){
        ArrayList<Integer> al=new ArrayList<Integer>();
        try {
            // getFields returns only public fields, inherited ones included; each is read as a
            // static int, as in the constants of a generated R inner class.
            Field[] fields=cls.getFields();
            for(Field field:fields){
                int id;
                field.setAccessible(true);
                id=field.getInt(field.getName());
                al.add(id);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return al;
    }
    public static ArrayList<Integer> getAllDrawableId(Context context){
        ArrayList<Integer> al=new ArrayList<Integer>();
        try {
            // The class name is built from the package name, so this works only when R lives under
            // the application's package; a missing class yields an empty list.
            Class<?> cls=Class.forName(context.getPackageName()+".R$drawable");
            Field[] fields=cls.getFields();
            for(Field field:fields){
                int id;
                field.setAccessible(true);
                id=field.getInt(field.getName());
                al.add(id);
            }
        } catch (IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return al;
    }
    public static int getColor(Context context, String resId){
        // getIdentifier returns 0 when no color resource has that name; the result is the resource
        // id, not the color value.
        int id=context.getResources().getIdentifier(resId,"color",context.getPackageName());
        return id;
    }
    public static int getDrawable(Context context, String resId){
        // Returns 0 when no drawable has that name.
        int id=context.getResources().getIdentifier(resId,"drawable",context.getPackageName());
        return id;
    }
    public static int getString(Context context, String resId){
        // Returns the string resource id, or 0 when none has that name.
        int id=context.getResources().getIdentifier(resId,"string",context.getPackageName());
        return id;
    }

    private static void putExtra(Intent intent,HashMap<String, Object>param){
        if(param!=null){
            Object value;
            String key;

            for (Map.Entry<String, Object> entity : param.entrySet()) {
                value=entity.getValue();
                key=entity.getKey();
                // Branch order decides the extra type: String is tested before Serializable and
                // CharSequence, and Parcelable before Serializable, so a value of several kinds
                // takes the first branch it matches.
                if(value instanceof String){
                    intent.putExtra(key, (String)value);
                }else if(value instanceof Integer){
                    // An Integer under the key flag, in any letter case, becomes Intent flags
                    // instead of an extra; e.g. {id=5, FLAG=2} puts int extra id=5 and calls
                    // addFlags(2).
                    if("flag".equalsIgnoreCase(key)){
                        intent.addFlags((Integer)value);
                    }else{
                        intent.putExtra(key, (int)value);
                    }
                }else if(value instanceof Boolean){
                    intent.putExtra(key, (boolean)value);
                }else if(value instanceof Float){
                    intent.putExtra(key, (float)value);
                }else if(value instanceof Long){
                    intent.putExtra(key, (long)value);
                }else if(value instanceof Byte){
                    intent.putExtra(key, (byte)value);
                }else if(value instanceof Character){
                    intent.putExtra(key, (char)value);
                }else if(value instanceof Short){
                    intent.putExtra(key, (short)value);
                }else if(value instanceof Parcelable){
                    intent.putExtra(key, (Parcelable)value);
                }else if(value instanceof Serializable){
                    intent.putExtra(key, (Serializable)value);
                }else if(value instanceof CharSequence){
                    // Reached only by CharSequence values that are not Serializable; null values
                    // and any other type match no branch and are dropped.
                    intent.putExtra(key, (CharSequence)value);
                }
            }
        }
    }
}
