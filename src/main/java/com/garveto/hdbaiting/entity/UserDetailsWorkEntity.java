package com.garveto.hdbaiting.entity;

/**
 * 作品
 */
public class UserDetailsWorkEntity {
}
