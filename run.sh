#!/bin/bash
# ./run.sh FILE.wsml: the workbench on Equinox, from the jars that `mvn package` puts in target/plugins
set -e; F=("$@"); [ -n "$1" ] && F[0]=$(realpath "$1"); cd "$(dirname "$0")"
T=$PWD/target; P=$T/plugins; W=$T/wrapped; J=$T/org.lanvetec.choreography-1.0.0.jar
[ -f $J ] || mvn -q -B package -DskipTests
mkdir -p $W; B=""
for j in $P/*.jar $J; do
  n=$(basename $j .jar); a=${n%-*}; v=${n##*-}
  if ! unzip -p $j META-INF/MANIFEST.MF | grep -q '^Bundle-SymbolicName'; then   # plain jar: wrap it as a bundle
    if [ ! -f $W/$n.jar ]; then
      case $a in batik-*) s=org.apache.${a//-/.};; *) s=${a//-/.};; esac
      pk=$(unzip -Z1 $j | grep '/.*\.class$' | grep -v '^META-INF' | sed 's|/[^/]*$||' | sort -u | tr / . | sed "s/\$/;version=$v/" | paste -sd,)
      { echo "Bundle-ManifestVersion: 2"; echo "Bundle-SymbolicName: $s"; echo "Bundle-Version: $v"
        echo "DynamicImport-Package: *"; [ -n "$pk" ] && echo "Export-Package: $pk" | fold -w 70 | sed '2,$s/^/ /'; } > $W/$n.mf
      cp $j $W/$n.jar; jar --update --file $W/$n.jar --manifest $W/$n.mf 2>/dev/null
    fi; j=$W/$n.jar
  fi
  case $a in org.eclipse.osgi|org.eclipse.equinox.launcher) continue;;
    org.apache.felix.scr|org.eclipse.equinox.common|org.eclipse.equinox.event) j="$j@2:start";;
    org.eclipse.core.runtime) j="$j@start";; esac
  B="$B${B:+,}reference:file:$j"
done
rm -rf $T/config $T/workspace; mkdir -p $T/config
printf 'osgi.framework=file:%s\nosgi.bundles=%s\nosgi.bundles.defaultStartLevel=4\n' $P/org.eclipse.osgi-*.jar "$B" > $T/config/config.ini
exec java -jar $P/org.eclipse.equinox.launcher-*.jar -configuration $T/config -data $T/workspace -consoleLog -application org.lanvetec.choreography.app "${F[@]}"
