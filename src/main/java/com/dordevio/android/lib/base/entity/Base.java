/*
 * Empty base class whose only role is to make its subclasses Java Serializable.
 */
package com.dordevio.android.lib.base.entity;

import java.io.Serializable;

public class Base implements Serializable {
}
