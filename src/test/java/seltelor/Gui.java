/*
 * Drives the application from JUnit threads as a user would, keeping one running instance per JVM
 * in interfaz and modelo for every test class. Swing work goes through edt, which blocks until the
 * event thread has run it. Actions that may open a modal dialog go through lanzar instead, which
 * leaves the test thread free to find that dialog and answer it with elegirArchivo, responder or
 * pulsar. Tests call arrancar first, then usually nuevaExcavacion and llenarExcavacion.
 */
package seltelor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;

/** Maneja la aplicación en las pruebas como lo haría un usuario: ventanas, diálogos y botones. */
class Gui {

    /**
     * Null until arrancar succeeds; later calls return early, so all test classes share one
     * interface and whatever excavation it has open.
     */
    static Interfaz interfaz;
    static Modelo modelo;

    // Arranca la aplicación (ya pasado el diálogo de bienvenida) una vez por JVM
    static synchronized void arrancar() throws Exception {
        if (interfaz != null) return;
        // Launched on its own thread so this one can poll, every 100 ms for up to 30 seconds,
        // reading the application state on the event thread.
        new Thread(() -> Application.launch(SeltelorApp.class, new String[0])).start();
        long fin = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < fin) {
            try {
                SeltelorApp app = edt(() -> SeltelorApp.getApplication());
                // Ready only once the application has its interface and a showing main frame; any
                // exception while it is still starting counts as not ready.
                if (app != null && app.getInterfaz() != null && edt(() -> app.getMainFrame().isShowing())) {
                    interfaz = app.getInterfaz();
                    modelo = interfaz.getModelo();
                    return;
                }
            } catch (Exception e) {
                // aún no ha arrancado
            }
            Thread.sleep(100);
        }
        throw new AssertionError("la aplicación no arranca");
    }

    // Crea una excavación nueva y vacía como lo hace Archivo > Crear
    static File nuevaExcavacion() throws Exception {
        // The temp file only reserves a unique name and is deleted, so the create command gets a
        // path that does not exist; deleteOnExit still removes the database written there later.
        File archivo = File.createTempFile("excavacion", ".seltelor3");
        archivo.delete();
        archivo.deleteOnExit();
        // Uses invokeLater because the command opens a modal file chooser, which an edt call would
        // wait on until someone answered it.
        lanzar(() -> interfaz.crearNuevaExcavacion());
        elegirArchivo(archivo);
        esperar();
        return archivo;
    }

    /**
     * Only id and type vary; type and the "NO" field go through Traductor, so they hold the same
     * translated labels the tests later compare.
     */
    static UE ue(String id, String tipo) {
        return new UE(id, new Fecha(2009, 1, 15), "Ana", "C1", "A", "S", Traductor.get(tipo), "", Traductor.get("NO"), "", "obs", "", "");
    }

    static LinkedList lista(Object... elementos) {
        return new LinkedList(Arrays.asList(elementos));
    }

    // Llena la excavación abierta con dos o más elementos de cada clase, relacionados entre sí
    static void llenarExcavacion() throws Exception {
        // One event-thread call inserts the data the tests assert: UE 2 covers UE 1, UE 10 is the
        // only cut, point 1 marks UE 1, restos sit in cuadros (A1, UE 1) and (B2, UE 2), image 1
        // links UE 1, cuadro A1/1, resto 1 and muestra 1, and point 3 belongs to cuadro A1/1.
        edt(() -> {
            Punto p1 = new Punto("1", "100.5", "200.25", "3");
            modelo.insertarUE(ue("1", "DEPÓSITO"), lista(), lista(), lista(new RelacionConPunto(p1, "centro")));
            modelo.insertarUE(ue("2", "DEPÓSITO"), lista(new RelacionEstratigrafica(Traductor.get("CUBRE A"), "1")), lista(), lista());
            modelo.insertarUE(ue("10", "CORTE"), lista(), lista(), lista());
            modelo.insertarResto(new Resto("1", new Fecha(2009, 1, 16), "Ana", "1", "A1", "Hueso", "", "N", "", "", "Bueno", "", "", ""),
                    lista(), lista(new RelacionConPunto(new Punto("2", "101", "201", "2.5"), "norte")));
            modelo.insertarResto(new Resto("2", new Fecha(2009, 1, 16), "Luis", "2", "B2", "Cerámica", "", "", "", "", "", "", "", ""), lista(), lista());
            modelo.insertarMuestra(new Muestra("1", new Fecha(2009, 1, 17), "Ana", "1", "A1", "Carbón", "", "", "", "5", ""), lista(), lista());
            modelo.insertarMuestra(new Muestra("2", new Fecha(2009, 1, 17), "Ana", "2", "", "Polen", "", "", "", "", ""), lista(), lista());
            modelo.insertarImagen(new Imagen("1", new Fecha(2009, 1, 18), "Ana", "Foto", "", "N", "Cámara", "Vista"),
                    lista(new RelacionConUE("1", "general")), lista(new RelacionConCuadro("A1", "1", "detalle")), lista(new RelacionConResto("1", "")),
                    lista(new RelacionConMuestra("1", "")), lista(), null);
            modelo.insertarImagen(new Imagen("2", new Fecha(2009, 1, 18), "Ana", "Dibujo", "", "", "", ""), lista(), lista(), lista(), lista(), lista(), null);
            modelo.insertarPunto(new Punto("3", "102", "202", "1"), new RelacionConCuadro("A1", "1", "esquina"));
            modelo.insertarPunto(new Punto("4", "", "", ""), new RelacionConTopografia("estaca"));
        });
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Exceptions from c are caught on the event thread and rethrown here unwrapped, so tests see
     * the original exception, not invokeAndWait's InvocationTargetException; Errors still arrive
     * wrapped.
     */
    static <T> T edt(Callable<T> c) throws Exception {
        AtomicReference<T> r = new AtomicReference<T>();
        AtomicReference<Exception> e = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.set(c.call());
            } catch (Exception ex) {
                e.set(ex);
            }
        });
        if (e.get() != null) throw e.get();
        return r.get();
    }

    // Lanza una acción que puede abrir diálogos modales
    static void lanzar(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    // Espera a que se procesen los eventos pendientes
    static void esperar() throws Exception {
        // Two empty round trips: the first waits for events queued before it, the second for
        // events those handlers queued; events posted later, such as by timers, are not awaited.
        edt(() -> { });
        edt(() -> { });
    }

    // Espera un diálogo visible que contenga un componente de la clase dada
    static JDialog dialogoCon(Class<?> clase) throws Exception {
        // Polls every 50 ms for up to 20 seconds; if several showing dialogs qualify, the first in
        // Window.getWindows order is returned.
        long fin = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < fin) {
            JDialog d = edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && buscar((Container) w, clase) != null) return (JDialog) w;
                }
                return null;
            });
            if (d != null) return d;
            Thread.sleep(50);
        }
        throw new AssertionError("no aparece un diálogo con " + clase.getSimpleName());
    }

    // Espera una ventana visible de la clase dada
    static <T extends Window> T ventana(Class<T> clase) throws Exception {
        long fin = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < fin) {
            T v = edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (clase.isInstance(w) && w.isShowing()) return clase.cast(w);
                }
                return null;
            });
            if (v != null) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("no aparece " + clase.getSimpleName());
    }

    // Espera a que se muestre la ventana dada
    static void visible(Window w) throws Exception {
        long fin = System.currentTimeMillis() + 20000;
        while (!edt(() -> w.isShowing())) {
            if (System.currentTimeMillis() > fin) throw new AssertionError("no aparece " + w.getClass().getSimpleName());
            Thread.sleep(50);
        }
    }

    /**
     * Depth-first over the descendants of c in component order, returning the first instance of
     * clase or null; c itself is not tested.
     */
    static Component buscar(Container c, Class<?> clase) {
        for (Component h : c.getComponents()) {
            if (clase.isInstance(h)) return h;
            if (h instanceof Container) {
                Component r = buscar((Container) h, clase);
                if (r != null) return r;
            }
        }
        return null;
    }

    // Pulsa el botón del contenedor que tiene el texto dado
    static void pulsarBoton(Container c, String texto) throws Exception {
        // Found on the event thread and clicked later, because the click may open a modal dialog;
        // the text must equal getText exactly, and with no match b is null, so b::doClick throws
        // NullPointerException here.
        javax.swing.AbstractButton b = edt(() -> boton(c, texto));
        lanzar(b::doClick);
    }

    private static javax.swing.AbstractButton boton(Container c, String texto) {
        for (Component h : c.getComponents()) {
            if (h instanceof javax.swing.AbstractButton && texto.equals(((javax.swing.AbstractButton) h).getText())) return (javax.swing.AbstractButton) h;
            if (h instanceof Container) {
                javax.swing.AbstractButton r = boton((Container) h, texto);
                if (r != null) return r;
            }
        }
        return null;
    }

    // Elige el archivo en el selector de archivos que esté abierto
    static void elegirArchivo(File archivo) throws Exception {
        JFileChooser fc = (JFileChooser) buscar(dialogoCon(JFileChooser.class), JFileChooser.class);
        edt(() -> {
            // approveSelection closes the chooser as if its approve button were pressed, so the
            // code that showed it goes on with this file.
            fc.setSelectedFile(archivo);
            fc.approveSelection();
        });
    }

    // Contesta el mensaje que esté abierto y devuelve su texto
    static String responder(Object valor) throws Exception {
        JOptionPane panel = (JOptionPane) buscar(dialogoCon(JOptionPane.class), JOptionPane.class);
        String mensaje = String.valueOf(panel.getMessage());
        // Setting the value closes the dialog and becomes the answer of the call that showed it;
        // option dialogs need a value equal to one of their button labels, while plain messages
        // take OK_OPTION.
        edt(() -> panel.setValue(valor));
        return mensaje;
    }

    static String aceptarMensaje() throws Exception {
        return responder(JOptionPane.OK_OPTION);
    }

    // Lee un campo privado del objeto
    static <T> T campo(Object o, String nombre) throws Exception {
        // getDeclaredField sees one class only, so the loop climbs the superclasses to reach
        // inherited private fields; the unchecked cast fails as ClassCastException where the
        // caller assigns the result.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // se busca en la superclase
            }
        }
        throw new NoSuchFieldException(nombre);
    }

    // Ejecuta una @Action del objeto (el botón de un diálogo) en el hilo de Swing
    static void pulsar(Object o, String metodo) throws Exception {
        // getMethod finds only public methods with no parameters. The call runs later on the event
        // thread because the action may open a modal dialog, and its exceptions are thrown there,
        // not in the test thread.
        Method m = o.getClass().getMethod(metodo);
        lanzar(() -> {
            try {
                m.invoke(o);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
