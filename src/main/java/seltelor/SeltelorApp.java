package seltelor;

import java.util.EventObject;
import java.util.Locale;

import javax.swing.UIManager;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class SeltelorApp extends SingleFrameApplication
{
   private Interfaz interfaz;


   /**
    * At startup create and show the main frame of the application.
    */
   @Override 
   protected void startup()
   {
      interfaz = new Interfaz(this);
      show(interfaz);
   }


   @Override
   public void exit(java.util.EventObject e)
   {
      if(interfaz.hayExcavacionAbierta())
         interfaz.cerrarExcavacion(true);
      if(interfaz.hayExcavacionAbierta()) return;
      shutdown();
      System.exit(0);
   }


   public Interfaz getInterfaz()
   {
      return interfaz;
   }


   public Modelo getModelo()
   {
      return interfaz.getModelo();
   }


   /**
    * A convenient static getter for the application instance.
    * @return the instance of SeltelorApp
    */
   public static SeltelorApp getApplication()
   {
      return Application.getInstance(SeltelorApp.class);
   }


   /**
    * Main method launching the application.
    */
   public static void main(String[] args)
   {
      try
      {
         UIManager.setLookAndFeel(
            UIManager.getSystemLookAndFeelClassName());
      }
      catch(Exception e) { }

      Locale.setDefault(new Locale("es"));
      Locale.setDefault(Locale.ENGLISH);
      DialogoBienvenida preguntaIdioma = new DialogoBienvenida(null, true);
      preguntaIdioma.setTitle("Seltelor-PAV");
      preguntaIdioma.setVisible(true);

      launch(SeltelorApp.class, args);
   }
}
