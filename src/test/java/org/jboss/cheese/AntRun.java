package org.jboss.cheese;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/**
 * Test helper: runs a target body in a fresh Ant project, the tasks declared as example/build.xml
 * declares them, and finds the Swing windows the screens show.
 */
public class AntRun {
   public Project project = new Project();
   public ByteArrayOutputStream log = new ByteArrayOutputStream();
   public volatile Throwable failure;

   public AntRun(File basedir, String body) throws Exception {
      File file = File.createTempFile("build", ".xml", basedir);
      file.deleteOnExit();
      FileWriter w = new FileWriter(file);
      w.write("<project name='test' default='t'>"
            + "<taskdef name='cheese' classname='org.jboss.cheese.CheeseTask'/>"
            + "<taskdef name='hostname' classname='org.jboss.cheese.HostNameTask'/>"
            + "<taskdef name='hostaddress' classname='org.jboss.cheese.HostAddressTask'/>"
            + "<target name='t'>" + body + "</target></project>");
      w.close();
      DefaultLogger logger = new DefaultLogger();
      logger.setOutputPrintStream(new PrintStream(log, true));
      logger.setErrorPrintStream(new PrintStream(log, true));
      logger.setMessageOutputLevel(Project.MSG_INFO);
      project.addBuildListener(logger);
      project.init();
      // Maven's basedir system property would win over the build file's folder.
      project.setBasedir(basedir.getPath());
      ProjectHelper.configureProject(project, file);
   }

   /** A project in the temporary folder. */
   public AntRun(String body) throws Exception {
      this(new File(System.getProperty("java.io.tmpdir")), body);
   }

   public static AntRun run(String body) throws Exception {
      AntRun ant = new AntRun(body);
      ant.project.executeTarget("t");
      return ant;
   }

   /** Runs the target in a thread of its own, so that the test can drive the screens. */
   public Thread start() {
      Thread build = new Thread() {
         public void run() {
            try { project.executeTarget("t"); } catch (Throwable e) { failure = e; }
         }
      };
      build.start();
      return build;
   }

   /** The messages of the echo tasks that ran, joined in their order. */
   public String echoes() {
      return log.toString().replaceAll("(?s)[^\\n]*\\[echo\\] (\\S+)\\s*|[^\\n]*\\n", "$1");
   }

   /** Waits up to ten seconds for a showing window of the given class. */
   public static Window waitForWindow(Class type) throws InterruptedException {
      for (int k = 0; k < 200; k++) {
         Window[] windows = Window.getWindows();
         for (int i = 0; i < windows.length; i++) {
            if (type.isInstance(windows[i]) && windows[i].isShowing()) return windows[i];
         }
         Thread.sleep(50);
      }
      throw new AssertionError("no " + type.getName() + " showed");
   }

   /** The components of the given class below c, in order. */
   public static List find(Container c, Class type) {
      List found = new ArrayList();
      Component[] comps = c.getComponents();
      for (int k = 0; k < comps.length; k++) {
         if (type.isInstance(comps[k])) found.add(comps[k]);
         if (comps[k] instanceof Container) found.addAll(find((Container) comps[k], type));
      }
      return found;
   }
}
