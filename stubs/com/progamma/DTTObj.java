// Stand-in for the com.progamma runtime: the frame's message recorder.
package com.progamma;

import java.util.LinkedList;

public class DTTObj
{
    public final LinkedList<String> Messages = new LinkedList<>();

    public void AddMsg(int Level, String Source, int Code, String ProcName, String Text)
    {
        Messages.add(ProcName + ": " + Text);
    }

    public void AddParameter(String Source, String Kind, String Name, String Value)
    {
        Messages.add(Name + " = " + Value);
    }
}
