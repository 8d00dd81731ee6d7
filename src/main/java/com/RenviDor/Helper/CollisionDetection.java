/*
 * Declares an empty class with no fields or methods.
 */
package com.RenviDor.Helper;

public class CollisionDetection {

}
