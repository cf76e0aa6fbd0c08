package org.jboss.cheese.filters;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Method;

import org.apache.tools.ant.filters.BaseFilterReader;
import org.apache.tools.ant.filters.ChainableReader;
import org.apache.tools.ant.types.Parameter;
import org.apache.tools.ant.types.Parameterizable;
import org.jboss.cheese.WhenTask;

/**
 * Filter to strip the lines between a begin and an end marker line.
 * Parameters:
 * begin - line prefix that starts the stripped section
 * end - line prefix that ends the stripped section
 * condition - WhenTask condition; when it is false the text passes through
 * stripMarker - strip the marker lines also when passing through
 */

public final  class StripBetweenFilter extends BaseFilterReader 
implements ChainableReader, Parameterizable {
    
    
    //begin and end for stripping					
    String begin, end;  //the parameters for strip between
    
    
    /**
     * Same object as super.in, kept with the BufferedReader type so readLine is available.
     */
    BufferedReader rdr;
    
    /**
     * Current line without its terminator. linepos is the next index to return. linepos equal to
     * the length means a '\n' is due, and greater than the length means the next line must be
     * read.
     */
    String line;	//next line
    int linepos;
    
    /**
     * The first line is read lazily on the first read, after the parameters have been set.
     */
    boolean init;
    
    /**
     * True when the condition is false. The text is then kept, and with stripMarker only the
     * marker lines are dropped.
     */
    boolean passthrough=false;
    boolean stripmarker=false;	//default do not strip out
    
    /**
     * Constructor for "dummy" instances.
     *
     * @see BaseFilterReader#BaseFilterReader()
     */
    public StripBetweenFilter() {
        super();
    }
    

    /**
     * set begin parameter
     */
    public void setBegin(String start) {
        System.out.println("setting begin ="+start);
        this.begin = start;
    }
    
    /**
     * set end parameter
     */
    public void setEnd(String finish) {
        System.out.println("setting end ="+finish);
        this.end = finish;
    }
    
    /**
     * set the condition for this filter
     */	
    public void setCondition(String cond) {
        System.out.println("setCondition="+cond);
        WhenTask when=new WhenTask();
        // The added space keeps a second piece when the right side is empty. "valueDefined="
        // becomes "valueDefined= ", which splits into two pieces, and the value trims to "".
        cond=cond+" ";
        // The condition reads "name=value", for example "values=true or false". Only the text
        // between the first and second '=' becomes the value.
        String methodName=cond.split("\\=")[0];
        String value=cond.split("\\=")[1].trim();
        
        // "valueDefined" becomes "setValueDefined". cond starts with methodName, so the substring
        // is taken from the same characters.
        methodName="set"+(""+methodName.charAt(0)).toUpperCase()+cond.substring(1,methodName.length());
        Method ms[]=WhenTask.class.getMethods();
        Method method=null;
        // If several public methods share the name, the last one found is used.
        for (int k=0;k<ms.length;k++)
        {
            if (ms[k].getName().equals(methodName))
            {
                method=ms[k];
            }
        }//end for
        if (method==null)
        {
            throw new RuntimeException("Invalid condition specified for StripBetweenFilter "+methodName);
        } else {
            System.out.println("paremetertype=("+method.getParameterTypes()[0]+")");

            // Only one-argument setters taking a String or a boolean are accepted, compared by
            // type name.
            if (method
			.getParameterTypes()[0]
			.getName()
			.equals(String.class.getName()))
            {
                try {
                    method.invoke(when,value);
                } catch (Exception ex) {
                    throw new RuntimeException("could not set condition");
                }
            } else if (method.getParameterTypes()[0].getName().equals("boolean")) 
            {
                // Boolean setters accept only the exact literals "true" and "false".
                if (!(value.equals("true")||value.equals("false"))) 
                {
                    throw new RuntimeException("invalid condtion specified for StripBetweenFilter, only true or false allowed for "+methodName);
                }
                Boolean condition=new Boolean(value.equals("true"));
                try {
                    method.invoke(when,condition);
                } catch (Exception ex) {
                    throw new RuntimeException("could not set condition");
                }
            } else {
                throw new RuntimeException("Invalid condition specified, right side not allowed");
            }
        }

        //passthrough defaults false, means that filtering will occur
        this.passthrough = !when.getConditionResult();
    }
    
    /**
     * set the stripmarker paramter
     */					
    public void setStripMarker(String truefalse) {
        //default to false!!!
        if (truefalse.equals("true")||truefalse.equals("yes")) this.stripmarker=true;
    }
    
    
    
    /**
     * Reads the first line.
     *
     */
    private void init() throws IOException {
        this.init=true;
        // An empty input gives a null line here, so read returns -1 from then on.
        this.line=rdr.readLine();
    }
    
    /**
     * Create a new filtered reader.
     *
     * @param in a Reader object providing the underlying stream.
     *           Must not be <code>null</code>.
     */
    public StripBetweenFilter(Reader in) {
        // Wrapping in a BufferedReader gives line-by-line reading. rdr and super.in are the same
        // reader.
        super(new BufferedReader(in));
        rdr=(BufferedReader) super.in;
    }
    
    
    /**
     * Returns the next character in the filtered stream,
     * skipping the lines between the begin and end markers.
     *
     * @return the next character in the resulting stream, or
     *          -1 if the end of the resulting stream has been reached
     *
     * @exception IOException  if the underlying stream cannot be read
     */
    public int read() throws IOException {
        
        if (passthrough)
        {
            if (stripmarker) 
            {
                if (!init)
                {
                    System.out.println("got passthrough and stripmarker "+begin+" "+end);
				
                }
            }	
        }
        
        // Lines are buffered only when stripping or when the markers must be removed. Plain
        // passthrough never reads a line.
        if (!init && !passthrough) init();
        
        if (!init && stripmarker && passthrough) init();
        
        // Plain passthrough returns the source characters unchanged, including the original line
        // endings.
        if (passthrough && !stripmarker) {
            //if passthrough then strip not valid
            return rdr.read();
        }
        
        if (line==null) return -1;
        
        
        //at the end of the line, return the line break
        if (linepos==line.length())
        {
            System.out.println(this+" line ="+line+" pos="+linepos);
            linepos++;
            // Every line, including the last, ends in a single '\n' whatever terminator the source
            // had. "ab" yields 'a', 'b', '\n'.
            return '\n';
        } else if (linepos>line.length())	//if we are beyond
		//read next line
        {
            // The '\n' for the previous line has already been returned, so move on to the next
            // line.
            line=rdr.readLine();
            linepos=0;
            if (line==null) return -1;
            
        } //if we have to grab a new line automatically grab the next next
        // Markers count only as a prefix at the start of a line. When stripping, everything from
        // the begin line through the end line is dropped. In passthrough the loop does not run, so
        // only the begin line itself is dropped.
        if (linepos==0 && line.startsWith(begin))	//if we're at the begin
		//swallow until ending
        {   //we're looking for END, or begin if !passthrough
            
            System.out.println(this+" found begin "+begin);
            while ((!passthrough) && (line!=null) && !(line.startsWith(end)))
            {
                System.out.println("swallowing line "+line);
                line= rdr.readLine();
            }
            
            // The end marker line is dropped as well.
            if (line!=null)
            {
                System.out.println("swallowing line "+line);
                line=rdr.readLine();
            }
            
            // When no end marker follows, the rest of the input is dropped. Else the next line is
            // read afresh, as it may be a marker too.
            return read();
        }
        // In passthrough the end marker line is dropped and the text before it is kept.
        if (linepos==0 && line.startsWith(end) && passthrough)	//if we're at the end marker
        {
            System.out.println(this+" found end "+end);
            System.out.println("swallowing line "+line);
            line=rdr.readLine();
            return read();
        }//and passthrough allows it
        
        //grab current line position +1 and return it
        linepos++;
        int retval=0;
        
        
        // An empty line yields a single '\n'. linepos then exceeds the length, so the next call
        // reads the following line.
        if (line.length()==0) //if an empty line
        {
            retval='\n';
        } else
        {
            retval=line.charAt(linepos-1);
        }
        
        
        return retval;
    }
    
    /**
     * Return a chained StripBetweenFilter
     */
    public final Reader chain(Reader rdr) {
        StripBetweenFilter newFilter  = new StripBetweenFilter(rdr);
        // The new reader filters with this one's settings.
        newFilter.begin=begin;
        newFilter.end=end;
        newFilter.passthrough=passthrough;
        newFilter.stripmarker=stripmarker;
        return newFilter;
    }
    


    /**
     * Corresponds to
     * <code>param</code> elements in the ant build file.
     * Each parameter is passed to the setter of the same name.
     *
     */

    public void setParameters(Parameter[] parameters) 
    {
        int i=0;
        for (i=0;i< parameters.length;i++)
        {
            String name=parameters[i].getName();
            System.out.println("name="+name);
            String value=parameters[i].getValue();
            // A parameter "begin" calls setBegin(String). Every parameter needs a public setter of
            // that name taking a String, and any failure is rethrown as a RuntimeException.
            String methodname="set"+name.substring(0,1).toUpperCase()+name.substring(1,name.length());
            System.out.println(methodname+" "+value);
            Method m=null;

            try {
                m=StripBetweenFilter.class.getMethod(methodname, new Class[]{String.class});
                m.invoke(this,new Object[]{value});
            } catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
    }
} //end class StripBetweenFilter
