/*
 * Static helpers that share no state: an unordered containment check between two lists, moving an
 * element to the front, guessing an element type from the first element, non-empty checks, a
 * nearest-integer search over an array and order-keeping removal of duplicates. Each method works
 * only on its arguments.
 */
package com.miretix.utils;

import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CollectionUtil {
  /**
   * 较长列表的元素是否都包含在另一个列表中（不考虑顺序）
   * 
   * @return 是否一致
   */
  public static boolean list(List<?> list1, List<?> list2) {
    List<?> newList1;
    List<?> newList2;
    // The longer list is walked and each of its elements must be found in the shorter one; on
    // equal sizes list1 is walked. Only presence is checked, not counts, so [a, a] against [a, b]
    // gives true.
    if (list1.size() >= list2.size()) {
      newList1 = list1;
      newList2 = list2;
    } else {
      newList1 = list2;
      newList2 = list1;
    }
    for (Object object : newList1) {
      if (!newList2.contains(object)) {
        return false;
      }
    }
    return true;
  }

  /**
   * 粘性更新一个移动值到第一个
   * 
   * @param list 需要排序的列表
   * @return 更新后的列表
   */
  public static <T> List<T> listStick(List<T> list, T object) {
    if (list.contains(object)) {
      // remove(index) returns the element it removes, which is then inserted at index 0. Only the
      // first occurrence moves, and the other elements keep their order. The list must be mutable,
      // because it is changed in place and then returned.
      list.add(0, list.remove(list.indexOf(object)));
    } else {
      list.add(0, object);
    }
    return list;
  }

  /**
   * 获取list的类型
   * 
   * @return 列表为空时，返回Object类型
   */
  public static Class<?> getListType(Collection<?> list) {
    if (list != null && list.size() != 0) {
      // Only the first element is inspected, so a mixed list reports the type of that element, and
      // a null first element gives Object.class. The order of checks matters: String and the boxed
      // numbers are also Serializable, and String is also a CharSequence, so they are tested
      // before those.
      Object obj = list.iterator().next();
      if (obj != null) {
        if (obj instanceof String) {
          return String.class;
        } else if (obj instanceof Integer) {
          return int.class;
        } else if (obj instanceof Boolean) {
          return boolean.class;
        } else if (obj instanceof Float) {
          return float.class;
        } else if (obj instanceof Long) {
          return long.class;
        } else if (obj instanceof Byte) {
          return byte.class;
        } else if (obj instanceof Character) {
          return char.class;
        } else if (obj instanceof Short) {
          return short.class;
        } else if (obj instanceof Parcelable) {
          // An object that is both Parcelable and Serializable is reported as Parcelable, because
          // this test comes first.
          return Parcelable.class;
        } else if (obj instanceof Serializable) {
          return Serializable.class;
        } else if (obj instanceof CharSequence) {
          return CharSequence.class;
        } else if (obj instanceof Collection) {
          return ArrayList.class;
        } else if (obj.getClass().isArray()) {
          return Array.class;
        } else if (obj instanceof Map) {
          return Map.class;
        } else if (obj instanceof SparseArray) {
          return SparseArray.class;
        }
      }
      return Object.class;
    } else {
      return Object.class;
    }
  }

  /**
   * 数组不为空时返回true
   */
  public static boolean isEmpty(int[] ints) {
    return ints != null && ints.length != 0;
  }

  /**
   * 列表不为空时返回true
   */
  public static boolean isEmpty(List<?> list) {
    return list != null && list.size() != 0;
  }

  /**
   * 返回数组中与obj数值最接近的元素下标，距离相同时大值优先
   */
  public static int similarElement(Object[] array, Object obj) {
    int index = -1;
    try {
      ArrayList<Integer> list0 = new ArrayList<>();
      for (Object item : array) {
        // Each element is read through its string form. Any text that is not an integer throws
        // NumberFormatException, which is caught below, so the method returns -1.
        list0.add(Integer.valueOf(String.valueOf(item)));
      }

      Integer num = Integer.valueOf(String.valueOf(obj));
      index = list0.indexOf(num);
      int timer = 1;
      // 没有该值时，向两边逐步扩大查找范围
      while (index == -1 && !list0.isEmpty()) {
        Integer numAfter = num + timer;
        if (list0.contains(numAfter)) {// 大值存在
          for (int j = 0; j < list0.size(); j++) {
            if (Objects.equals(list0.get(j), numAfter)) {
              index = j;
              break;
            }
          }
        } else {
          Integer numBefore = num - timer;
          if (list0.contains(numBefore)) {// 小值存在
            for (int j = 0; j < list0.size(); j++) {
              if (Objects.equals(list0.get(j), numBefore)) {
                index = j;
                break;
              }
            }
          }
        }
        timer++;
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return index;
  }

  /**
   * 清除列表重复元素
   *
   * @return {LinkedHashSet实现backeList利用new ArrayList<>(LinkedHashSet(origin))}
   */
  public static <T> ArrayList<T> clearListRepeatElement(Collection<T> origin) {
    // LinkedHashSet drops duplicates by equals and hashCode and keeps the order of first
    // occurrence, so [b, a, b] becomes [b, a].
    LinkedHashSet<T> backAddress = new LinkedHashSet<>(origin);
    return new ArrayList<>(backAddress);
  }
}
