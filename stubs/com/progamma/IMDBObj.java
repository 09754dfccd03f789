// Stand-in for the com.progamma runtime: the session's in-memory database, known here by its size.
package com.progamma;

public class IMDBObj
{
    private final int Size;

    public IMDBObj(int Size) { this.Size = Size; }

    public int DBSize() { return Size; }
}
