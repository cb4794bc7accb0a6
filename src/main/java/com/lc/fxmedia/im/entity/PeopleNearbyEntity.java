/*
 * Server reply listing nearby users, along with a code and a message.
 */
package com.lc.fxmedia.im.entity;

import java.util.List;

public class PeopleNearbyEntity {
   public List<UserEntity> result;
   public String code;
   public String message;
}
