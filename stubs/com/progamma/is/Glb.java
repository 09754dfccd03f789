// Stand-in for the com.progamma runtime, written from its callers in this project.
package com.progamma.is;

public class Glb
{
    public static boolean ClassWithPackage(Class c)
    {
        return c.getPackage() != null && c.getPackage().getName().length() > 0;
    }
}
