// Stand-in for the com.progamma runtime: the type of AfterLoad's list of loaded collections.
package com.progamma;

public class IDArray
{
}
