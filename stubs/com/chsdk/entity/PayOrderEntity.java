package com.chsdk.entity;

/**
 * Stand-in for the ch SDK's paid-order entity; the project reads none of its members.
 */
public class PayOrderEntity {
}
